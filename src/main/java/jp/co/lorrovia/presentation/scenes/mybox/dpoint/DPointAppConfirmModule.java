/*
 * Groups two empty Dagger module classes tied through OriginatingElement to
 * DPointAppConfirmViewModel. One is installed into the ViewModel component and the other into the
 * activity-retained component, and neither declares any bindings.
 */
package jp.co.lorrovia.presentation.scenes.mybox.dpoint;

import dagger.Module;

/**
 * Holds the nested module classes for the view model.
 */
@dagger.hilt.codegen.OriginatingElement(topLevelClass = DPointAppConfirmViewModel.class)
public final class DPointAppConfirmModule {
  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindsModule {}

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ProvidesModule {}
}
