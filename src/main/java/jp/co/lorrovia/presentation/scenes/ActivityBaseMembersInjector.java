package jp.co.lorrovia.presentation.scenes;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class ActivityBaseMembersInjector implements dagger.MembersInjector<ActivityBase> {
}
