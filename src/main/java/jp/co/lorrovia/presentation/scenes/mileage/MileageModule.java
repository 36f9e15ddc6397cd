/*
 * Groups two empty Dagger module classes tied through OriginatingElement to
 * MileageCampaignViewModel. One is installed into the ViewModel component and the other into the
 * activity-retained component, and neither adds bindings.
 */
package jp.co.lorrovia.presentation.scenes.mileage;

/**
 * Holds the nested module classes for the view model.
 */
@dagger.hilt.codegen.OriginatingElement(topLevelClass = MileageCampaignViewModel.class)
public final class MileageModule {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindsModule {}

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ProvidesModule {}
}
