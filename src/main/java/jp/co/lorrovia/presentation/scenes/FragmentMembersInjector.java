package jp.co.lorrovia.presentation.scenes;

@dagger.internal.e_2
@dagger.internal.r_2
public final class FragmentMembersInjector implements p4.g_2<BaseSceneFragment> {
}
