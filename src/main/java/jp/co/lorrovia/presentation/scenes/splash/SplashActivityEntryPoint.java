package jp.co.lorrovia.presentation.scenes.splash;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = SplashActivity.class)
public interface SplashActivityEntryPoint {
  /**
   * SplashActivity reaches this through the object returned by generatedComponent(), once per instance.
   */
  void inject(SplashActivity splashActivity);
}
