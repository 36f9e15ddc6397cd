package jp.co.lorrovia.presentation.scenes.splash;

import jp.co.lorrovia.presentation.scenes.ActivityBase;

public abstract class InjectableSplashActivity extends ActivityBase {
  public boolean injected = false;

  public InjectableSplashActivity() {
    // Registered in the constructor so that injection runs as soon as the activity's context
    // becomes available.
    addOnContextAvailableListener(new ActivityContextListener(this));
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      // Whatever generatedComponent() returns must implement SplashActivityEntryPoint, and this must be a
      // SplashActivity, or the casts throw.
      SplashActivityEntryPoint entryPoint = ((SplashActivityEntryPoint) generatedComponent());
      entryPoint.inject((SplashActivity) this);
    }
  }
}
