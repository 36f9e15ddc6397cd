package jp.co.lorrovia.presentation.scenes.mybox.top;

@dagger.internal.r_2
@dagger.internal.e_2
public final class MyBoxTopFragmentMembersInjector implements p4.g_2<MyBoxTopFragment> {
}
