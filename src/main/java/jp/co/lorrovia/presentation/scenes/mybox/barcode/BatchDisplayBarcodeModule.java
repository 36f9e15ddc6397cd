/*
 * Groups two empty Dagger module classes tied through OriginatingElement to
 * BatchDisplayBarcodeViewModel. One is installed into the ViewModel component and the other into
 * the activity-retained component, and neither declares any bindings.
 */
package jp.co.lorrovia.presentation.scenes.mybox.barcode;

/**
 * Holds the nested module classes for the view model.
 */
@dagger.hilt.codegen.OriginatingElement(topLevelClass = BatchDisplayBarcodeViewModel.class)
public final class BatchDisplayBarcodeModule {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindsModule {}

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ProvidesModule {}
}
