/*
 * Fills a CampaignFragment's customUrlHandler field: injectMembers takes a value from the provider
 * and passes it to the static setter, which writes the field.
 */
package jp.co.lorrovia.presentation.scenes.campaign;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class CampaignFragmentInjector implements dagger.MembersInjector<CampaignFragment> {
  /**
   * Read once on each injectMembers call, so each injection takes whatever value the provider
   * gives at that moment.
   */
  private final javax.inject.Provider<jp.co.lorrovia.presentation.customscheme.CustomSchemeRouter> customUrlHandlerProvider;

  public CampaignFragmentInjector(javax.inject.Provider<jp.co.lorrovia.presentation.customscheme.CustomSchemeRouter> customUrlHandlerProvider) {
    this.customUrlHandlerProvider = customUrlHandlerProvider;
  }

  public static dagger.MembersInjector<CampaignFragment> create(
      javax.inject.Provider<jp.co.lorrovia.presentation.customscheme.CustomSchemeRouter> customUrlHandlerProvider) {
    return new CampaignFragmentInjector(customUrlHandlerProvider);
  }

  @Override
  public void injectMembers(CampaignFragment instance) {
    injectCustomUrlHandler(instance, customUrlHandlerProvider.get());
  }

  /**
   * Static so the field can also be set without an injector instance.
   */
  @dagger.internal.InjectedFieldSignature("jp.co.lorrovia.presentation.scenes.campaign.CampaignFragment.customUrlHandler")
  public static void injectCustomUrlHandler(CampaignFragment instance,
      jp.co.lorrovia.presentation.customscheme.CustomSchemeRouter customUrlHandler) {
    // Assigns directly with no null check, so a null router is stored as given.
    instance.customUrlHandler = customUrlHandler;
  }
}
