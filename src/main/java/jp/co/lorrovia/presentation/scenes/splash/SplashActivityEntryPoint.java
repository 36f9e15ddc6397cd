package jp.co.lorrovia.presentation.scenes.splash;

@b5.e_2
@dagger.hilt.e_2
@z4.a_2
public interface SplashActivityEntryPoint {
  /**
   * SplashActivity reaches this through the object returned by p(), once per instance.
   */
  void inject(SplashActivity splashActivity);
}
