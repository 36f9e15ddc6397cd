/*
 * Holds two empty Dagger modules tied to RegularCampaignViewModel: an abstract module in
 * ViewModelComponent and a concrete module in ActivityRetainedComponent.
 */
package jp.co.lorrovia.presentation.scenes.regularcampaign;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = RegularCampaignViewModel.class)
public final class RegularCampaignHiltComponents {

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class RegularCampaignBindingModule {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class RegularCampaignProvideModule {
  }
}
