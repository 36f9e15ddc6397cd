/*
 * Dagger members injector for SplashActivity that stores one CustomSchemeRouter provider and, on
 * each injectMembers call, passes a newly requested router to setCustomUrlHandler.
 */
package jp.co.lorrovia.presentation.scenes.splash;

import dagger.internal.QualifierMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class SplashActivityMembersInjector implements dagger.MembersInjector<SplashActivity> {
  private final javax.inject.Provider<jp.co.lorrovia.presentation.customscheme.CustomSchemeRouter> customUrlHandlerProvider;

  public SplashActivityMembersInjector(
      javax.inject.Provider<jp.co.lorrovia.presentation.customscheme.CustomSchemeRouter> customUrlHandlerProvider) {
    this.customUrlHandlerProvider = customUrlHandlerProvider;
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The provider's binding scope decides whether repeated injections share one router.
    instance.setCustomUrlHandler(customUrlHandlerProvider.get());
  }
}
