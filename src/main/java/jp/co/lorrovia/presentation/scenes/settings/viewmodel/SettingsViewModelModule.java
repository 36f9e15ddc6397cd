/*
 * Holds two Hilt modules tied to SettingsViewModel: Builder installs into
 * ActivityRetainedComponent, Binds into ViewModelComponent, and neither contributes any binding.
 */
package jp.co.lorrovia.presentation.scenes.settings.viewmodel;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = SettingsViewModel.class)
public final class SettingsViewModelModule {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class Builder {}

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class Binds {
  }
}
