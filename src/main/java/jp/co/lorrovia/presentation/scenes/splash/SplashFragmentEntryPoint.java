package jp.co.lorrovia.presentation.scenes.splash;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = SplashFragment.class)
public interface SplashFragmentEntryPoint {
  /**
   * SplashFragment reaches this through the object returned by generatedComponent(), once per instance.
   */
  void inject(SplashFragment splashFragment);
}
