/*
 * Copies six dependencies into HomeFragment's fields, one from each provider handed to the
 * constructor. Each injectMembers call asks every provider again, so whether the fragment gets
 * shared or fresh objects depends on how each provider is scoped, not on this class.
 */
package jp.co.lorrovia.presentation.scenes.home;

/**
 * Parameterised on HomeFragment; injects the fragment's own @Inject fields.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class HomeFragment_MembersInjector implements dagger.MembersInjector<HomeFragment> {
  /**
   * Providers are stored rather than resolved here, so nothing is created until injectMembers
   * runs.
   */
  private final javax.inject.Provider<app.payment.PaymentStore> easyPayModelProvider;
  private final javax.inject.Provider<jp.co.lorrovia.presentation.customscheme.CustomSchemeRouter> customUrlHandlerProvider;
  private final javax.inject.Provider<jp.co.lorrovia.presentation.scenes.calbeza.CalbeZaLoginHandlerFactory> auIdLoginFacadeFactoryProvider;
  private final javax.inject.Provider<jp.co.lorrovia.domain.scenes.logmonitoring.LogMonitorRepository> uidLogModelProvider;
  private final javax.inject.Provider<jp.co.lorrovia.domain.scenes.calbeza.CalbeZaViewModelContract> calbeZaModelProvider;
  private final javax.inject.Provider<app.auth.MemberCardActions> eventTrackerProvider;

  /**
   * Takes the providers in the same order in which the fields are later filled.
   */
  public HomeFragment_MembersInjector(
      javax.inject.Provider<app.payment.PaymentStore> easyPayModelProvider,
      javax.inject.Provider<jp.co.lorrovia.presentation.customscheme.CustomSchemeRouter> customUrlHandlerProvider,
      javax.inject.Provider<jp.co.lorrovia.presentation.scenes.calbeza.CalbeZaLoginHandlerFactory> auIdLoginFacadeFactoryProvider,
      javax.inject.Provider<jp.co.lorrovia.domain.scenes.logmonitoring.LogMonitorRepository> uidLogModelProvider,
      javax.inject.Provider<jp.co.lorrovia.domain.scenes.calbeza.CalbeZaViewModelContract> calbeZaModelProvider,
      javax.inject.Provider<app.auth.MemberCardActions> eventTrackerProvider) {
    this.easyPayModelProvider = easyPayModelProvider;
    this.customUrlHandlerProvider = customUrlHandlerProvider;
    this.auIdLoginFacadeFactoryProvider = auIdLoginFacadeFactoryProvider;
    this.uidLogModelProvider = uidLogModelProvider;
    this.calbeZaModelProvider = calbeZaModelProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  /**
   * Needs a non-null instance; a null fragment fails at the first field write.
   */
  @Override
  public void injectMembers(HomeFragment instance) {
    // The assignments run in order, so if a provider throws, that field and the ones after it are
    // not set by this call.
    instance.easyPayModel = easyPayModelProvider.get();
    instance.customUrlHandler = customUrlHandlerProvider.get();
    instance.auIdLoginFacadeFactory = auIdLoginFacadeFactoryProvider.get();
    instance.uidLogModel = uidLogModelProvider.get();
    instance.calbeZaModel = calbeZaModelProvider.get();
    instance.eventTracker = eventTrackerProvider.get();
  }
}
