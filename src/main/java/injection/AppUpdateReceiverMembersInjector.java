package injection;

import dagger.internal.e_2;
import dagger.internal.r_2;

import jp.co.lorrovia.presentation.scenes.requestreview.AppUpdateReceiver;

import members.MembersInjector;

/**
 * Empty body; all it declares comes from the MembersInjector interface.
 */
@e_2
@r_2
public final class AppUpdateReceiverMembersInjector implements MembersInjector<AppUpdateReceiver> {
}
