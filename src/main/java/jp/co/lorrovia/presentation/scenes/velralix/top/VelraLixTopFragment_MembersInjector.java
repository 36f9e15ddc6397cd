package jp.co.lorrovia.presentation.scenes.velralix.top;

/**
 * Member injector of the top fragment: sets its injected customUrlHandler.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class VelraLixTopFragment_MembersInjector implements dagger.MembersInjector<VelraLixTopFragment> {
  private final javax.inject.Provider<jp.co.lorrovia.presentation.customscheme.CustomSchemeRouter> customUrlHandlerProvider;

  public VelraLixTopFragment_MembersInjector(
      javax.inject.Provider<jp.co.lorrovia.presentation.customscheme.CustomSchemeRouter> customUrlHandlerProvider) {
    this.customUrlHandlerProvider = customUrlHandlerProvider;
  }

  @Override
  public void injectMembers(VelraLixTopFragment instance) {
    // An internal lateinit property: its backing field is public in the class file.
    instance.customUrlHandler = customUrlHandlerProvider.get();
  }
}
