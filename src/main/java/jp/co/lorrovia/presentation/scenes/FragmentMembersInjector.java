package jp.co.lorrovia.presentation.scenes;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class FragmentMembersInjector implements dagger.MembersInjector<BaseSceneFragment> {
}
