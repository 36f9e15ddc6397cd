package jp.co.lorrovia.presentation.scenes.home;

/**
 * Parameterised on HomeFragment; the body declares no members of its own.
 */
@dagger.internal.e_2
@dagger.internal.r_2
public final class HomeFragment_MembersInjector implements p4.g_2<HomeFragment> {
}
