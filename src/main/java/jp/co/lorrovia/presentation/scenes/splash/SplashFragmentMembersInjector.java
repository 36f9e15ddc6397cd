/*
 * Dagger members injector for SplashFragment: each injectMembers call asks the stored provider for
 * a CustomSchemeRouter and hands it to setCustomUrlHandler.
 */
package jp.co.lorrovia.presentation.scenes.splash;

import dagger.internal.QualifierMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class SplashFragmentMembersInjector implements dagger.MembersInjector<SplashFragment> {
  private final javax.inject.Provider<jp.co.lorrovia.presentation.customscheme.CustomSchemeRouter> customUrlHandlerProvider;

  public SplashFragmentMembersInjector(
      javax.inject.Provider<jp.co.lorrovia.presentation.customscheme.CustomSchemeRouter> customUrlHandlerProvider) {
    this.customUrlHandlerProvider = customUrlHandlerProvider;
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    // Provider get runs per injection, so sharing of the router across fragments follows the
    // binding's scope.
    instance.setCustomUrlHandler(customUrlHandlerProvider.get());
  }
}
