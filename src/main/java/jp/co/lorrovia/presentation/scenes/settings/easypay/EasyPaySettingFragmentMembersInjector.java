/*
 * Dagger members injector for EasyPaySettingFragment: it keeps one provider and, on each
 * injectMembers call, fetches a CalbeZaLoginHandlerFactory from it and passes that to the
 * fragment's setAuIdLoginFacadeFactory.
 */
package jp.co.lorrovia.presentation.scenes.settings.easypay;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class EasyPaySettingFragmentMembersInjector implements dagger.MembersInjector<jp.co.lorrovia.presentation.scenes.settings.easypay.EasyPaySettingFragment> {
  private final javax.inject.Provider<jp.co.lorrovia.presentation.scenes.calbeza.CalbeZaLoginHandlerFactory> auIdLoginFacadeFactoryProvider;

  public EasyPaySettingFragmentMembersInjector(
      javax.inject.Provider<jp.co.lorrovia.presentation.scenes.calbeza.CalbeZaLoginHandlerFactory> auIdLoginFacadeFactoryProvider) {
    this.auIdLoginFacadeFactoryProvider = auIdLoginFacadeFactoryProvider;
  }

  @Override
  public void injectMembers(jp.co.lorrovia.presentation.scenes.settings.easypay.EasyPaySettingFragment instance) {
    // get is called anew on every injection, so whether fragments share one object depends on how
    // the provider's binding is scoped.
    instance.setAuIdLoginFacadeFactory(auIdLoginFacadeFactoryProvider.get());
  }
}
