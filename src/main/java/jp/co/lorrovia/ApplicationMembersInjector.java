/*
 * Injects dependencies into an AndroidApplication instance. The constructor receives three
 * providers and stores them. When injectMembers runs, it asks each provider for an instance and
 * passes it to the matching setter on the application. Every injectMembers call calls get() once
 * per provider, in the fixed order of the three setters.
 */
package jp.co.lorrovia;

import dagger.internal.QualifierMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class ApplicationMembersInjector implements dagger.MembersInjector<AndroidApplication> {
  private final javax.inject.Provider<jp.co.lorrovia.domain.scenes.calbeza.CalbeZaViewModelContract> calbeZaModelProvider;
  private final javax.inject.Provider<launch.AppLaunchModel> appLaunchModelProvider;
  private final javax.inject.Provider<app.auth.MemberCardActions> userPropertyModelProvider;

  public ApplicationMembersInjector(
      javax.inject.Provider<jp.co.lorrovia.domain.scenes.calbeza.CalbeZaViewModelContract> calbeZaModelProvider,
      javax.inject.Provider<launch.AppLaunchModel> appLaunchModelProvider,
      javax.inject.Provider<app.auth.MemberCardActions> userPropertyModelProvider) {
    this.calbeZaModelProvider = calbeZaModelProvider;
    this.appLaunchModelProvider = appLaunchModelProvider;
    this.userPropertyModelProvider = userPropertyModelProvider;
  }

  @Override
  public void injectMembers(AndroidApplication instance) {
    // Whether a second injectMembers call hands the application fresh objects or the same ones
    // depends on each provider's own get() behaviour.
    instance.setCalbeZaModel(calbeZaModelProvider.get());
    instance.setAppLaunchModel(appLaunchModelProvider.get());
    instance.setUserPropertyModel(userPropertyModelProvider.get());
  }
}
