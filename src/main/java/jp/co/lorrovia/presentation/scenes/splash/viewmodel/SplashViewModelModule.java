/*
 * Holds two Hilt modules tied to SplashViewModel: Builder installs into ActivityRetainedComponent
 * and Binds into ViewModelComponent, both declaring no bindings.
 */
package jp.co.lorrovia.presentation.scenes.splash.viewmodel;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = SplashViewModel.class)
public final class SplashViewModelModule {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class Builder {}

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class Binds {
  }
}
