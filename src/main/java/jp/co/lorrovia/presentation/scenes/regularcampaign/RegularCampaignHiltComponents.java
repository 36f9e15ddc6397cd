package jp.co.lorrovia.presentation.scenes.regularcampaign;

/**
 * Both nested modules are empty and contribute no bindings.
 */
@z4.a_2
public final class RegularCampaignHiltComponents {

  @dagger.Module
  @dagger.hilt.e_2
  public abstract static class RegularCampaignBindingModule {
  }

  @dagger.Module
  @dagger.hilt.e_2
  public static final class RegularCampaignProvideModule {
  }
}
