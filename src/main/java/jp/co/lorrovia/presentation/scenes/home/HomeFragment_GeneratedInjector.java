package jp.co.lorrovia.presentation.scenes.home;

@b5.e_2
@dagger.hilt.e_2
@z4.a_2
public interface HomeFragment_GeneratedInjector {
  /**
   * Called from Hilt_HomeFragment.inject, at most once per fragment, after the injected15 guard.
   */
  void injectHomeFragment(HomeFragment homeFragment);
}
