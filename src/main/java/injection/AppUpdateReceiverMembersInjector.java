package injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import jp.co.lorrovia.presentation.scenes.requestreview.AppUpdateReceiver;

import members.MembersInjector;

/**
 * Empty body; all it declares comes from the MembersInjector interface.
 */
@DaggerGenerated
@QualifierMetadata
public final class AppUpdateReceiverMembersInjector implements MembersInjector<AppUpdateReceiver> {
}
