/*
 * Holds two Hilt modules tied to EasyPaySettingViewModel: Builder goes into
 * ActivityRetainedComponent and Binds into ViewModelComponent, neither with any binding method.
 */
package jp.co.lorrovia.presentation.scenes.settings.easypay;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = EasyPaySettingViewModel.class)
public final class EasyPaySettingViewModelModule {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class Builder {}

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class Binds {
  }
}
