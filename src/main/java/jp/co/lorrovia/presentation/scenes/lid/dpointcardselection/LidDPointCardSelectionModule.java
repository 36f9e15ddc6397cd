/*
 * Groups two empty Dagger module classes tied through OriginatingElement to
 * LidDPointCardSelectionViewModel. One is installed into the Hilt ViewModel component and the
 * other into the activity-retained component, and neither declares any bindings.
 */
package jp.co.lorrovia.presentation.scenes.lid.dpointcardselection;

/**
 * Holds the nested module classes for the view model.
 */
@dagger.hilt.codegen.OriginatingElement(topLevelClass = LidDPointCardSelectionViewModel.class)
public final class LidDPointCardSelectionModule {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindsModule {}

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ProvidesModule {}
}
