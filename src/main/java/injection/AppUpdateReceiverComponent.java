/*
 * A Hilt entry point in the singleton component that lets an AppUpdateReceiver have its injected
 * fields filled.
 */
package injection;

import dagger.hilt.EntryPoint;

import dagger.hilt.internal.GeneratedEntryPoint;

import jp.co.lorrovia.presentation.scenes.requestreview.AppUpdateReceiver;

@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@EntryPoint
public interface AppUpdateReceiverComponent {
    void inject(AppUpdateReceiver broadcastReceiver);
}
