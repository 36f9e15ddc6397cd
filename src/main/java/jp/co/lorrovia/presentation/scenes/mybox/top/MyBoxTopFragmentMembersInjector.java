/*
 * Dagger members injector for MyBoxTopFragment: it holds one provider per dependency and, in
 * injectMembers, calls get() on each and passes the result to the matching setter.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top;

@dagger.internal.QualifierMetadata
@dagger.internal.DaggerGenerated
public final class MyBoxTopFragmentMembersInjector implements dagger.MembersInjector<MyBoxTopFragment> {
  /**
   * Providers are only stored here; none is resolved until injectMembers runs.
   */
  private final javax.inject.Provider<jp.co.lorrovia.presentation.scenes.calbeza.CalbeZaLoginHandlerFactory> auIdLoginFacadeFactory;
  private final javax.inject.Provider<jp.co.lorrovia.domain.scenes.calbeza.CalbeZaViewModelContract> calbeZaModel;
  private final javax.inject.Provider<jp.co.lorrovia.domain.scenes.logmonitoring.LogMonitorRepository> uidLogModel;
  private final javax.inject.Provider<app.payment.PaymentStore> easyPayModel;

  public MyBoxTopFragmentMembersInjector(
      javax.inject.Provider<jp.co.lorrovia.presentation.scenes.calbeza.CalbeZaLoginHandlerFactory> auIdLoginFacadeFactory,
      javax.inject.Provider<jp.co.lorrovia.domain.scenes.calbeza.CalbeZaViewModelContract> calbeZaModel,
      javax.inject.Provider<jp.co.lorrovia.domain.scenes.logmonitoring.LogMonitorRepository> uidLogModel,
      javax.inject.Provider<app.payment.PaymentStore> easyPayModel) {
    this.auIdLoginFacadeFactory = auIdLoginFacadeFactory;
    this.calbeZaModel = calbeZaModel;
    this.uidLogModel = uidLogModel;
    this.easyPayModel = easyPayModel;
  }

  @Override
  public void injectMembers(MyBoxTopFragment instance) {
    // Setters run in this fixed order: auIdLoginFacadeFactory, calbeZaModel, uidLogModel,
    // easyPayModel; if a provider throws, the remaining setters are not called.
    instance.setAuIdLoginFacadeFactory(auIdLoginFacadeFactory.get());
    instance.setCalbeZaModel(calbeZaModel.get());
    instance.setUidLogModel(uidLogModel.get());
    instance.setEasyPayModel(easyPayModel.get());
  }
}
