/*
 * A Dagger members injector that sets an AppUpdateReceiver's model field from the provider passed
 * to its constructor.
 */
package injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import jp.co.lorrovia.presentation.scenes.requestreview.AppUpdateReceiver;

import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class AppUpdateReceiverMembersInjector implements MembersInjector<AppUpdateReceiver> {
  private final javax.inject.Provider<review.RequestReviewModel> modelProvider;

  public AppUpdateReceiverMembersInjector(javax.inject.Provider<review.RequestReviewModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(AppUpdateReceiver instance) {
    // The provider is queried on every call, so the scope of its binding decides whether receivers
    // share one model instance.
    instance.modelRequestReviewModel = modelProvider.get();
  }
}
