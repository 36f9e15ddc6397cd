package jp.co.lorrovia.presentation.scenes.mybox.top;

@dagger.internal.QualifierMetadata
@dagger.internal.DaggerGenerated
public final class MyBoxTopFragmentMembersInjector implements dagger.MembersInjector<MyBoxTopFragment> {
}
