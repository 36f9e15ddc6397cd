/*
 * Injects a BaseSceneFragment by taking the user-data model from the stored provider and passing
 * it to setUserDataModel.
 */
package jp.co.lorrovia.presentation.scenes;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class FragmentMembersInjector implements dagger.MembersInjector<BaseSceneFragment> {
  private final javax.inject.Provider<app.auth.MemberCardView> userDataModelProvider;

  public FragmentMembersInjector(javax.inject.Provider<app.auth.MemberCardView> userDataModelProvider) {
    this.userDataModelProvider = userDataModelProvider;
  }

  @Override
  public void injectMembers(BaseSceneFragment instance) {
    // The provider is queried at injection time, once per injectMembers call, not when this
    // injector is built.
    instance.setUserDataModel(userDataModelProvider.get());
  }
}
