package jp.co.lorrovia.presentation.scenes.splash;

import dagger.internal.r_2;

@dagger.internal.e_2
@r_2
public final class SplashFragmentMembersInjector implements p4.g_2<SplashFragment> {
}
