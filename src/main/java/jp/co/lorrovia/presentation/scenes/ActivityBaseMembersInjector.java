/*
 * Injects an ActivityBase by taking the user-data model from the stored provider and passing it to
 * setUserDataModel.
 */
package jp.co.lorrovia.presentation.scenes;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class ActivityBaseMembersInjector implements dagger.MembersInjector<ActivityBase> {
  private final javax.inject.Provider<app.auth.MemberCardView> userDataModelProvider;

  public ActivityBaseMembersInjector(javax.inject.Provider<app.auth.MemberCardView> userDataModelProvider) {
    this.userDataModelProvider = userDataModelProvider;
  }

  @Override
  public void injectMembers(ActivityBase instance) {
    // The provider is queried at injection time, once per injectMembers call, not when this
    // injector is built.
    instance.setUserDataModel(userDataModelProvider.get());
  }
}
