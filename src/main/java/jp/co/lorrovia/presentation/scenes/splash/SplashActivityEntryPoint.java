package jp.co.lorrovia.presentation.scenes.splash;

@b5.e_2
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = SplashActivity.class)
public interface SplashActivityEntryPoint {
  /**
   * SplashActivity reaches this through the object returned by p(), once per instance.
   */
  void inject(SplashActivity splashActivity);
}
