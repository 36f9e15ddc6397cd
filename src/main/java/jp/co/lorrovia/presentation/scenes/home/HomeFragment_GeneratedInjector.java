/*
 * The entry point on the fragment component through which Hilt_HomeFragment.inject() hands the
 * fragment over for field injection.
 */
package jp.co.lorrovia.presentation.scenes.home;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = HomeFragment.class)
public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
