/*
 * A base receiver that injects its own fields the first time it gets a broadcast, using the Hilt
 * component that the application holds. A volatile flag is checked both before and after taking a
 * private lock, so injection runs once even when broadcasts arrive on several threads. Subclasses
 * overriding onReceive must call super before they touch injected fields. The cast on inject means
 * only AppUpdateReceiver instances can complete injection.
 */
package injection;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.Contexts;

import dagger.hilt.internal.GeneratedComponentManager;

import jp.co.lorrovia.presentation.scenes.requestreview.AppUpdateReceiver;

public abstract class HiltBroadcastReceiver extends BroadcastReceiver {
    public volatile boolean injected = false;
    public final Object injectionLock = new Object();

    @Override
    @CallSuper
    public void onReceive(Context context, Intent intent) {
        if (!this.injected) {
            synchronized (this.injectionLock) {
                if (!this.injected) {
                    Application application = Contexts.getApplication(context.getApplicationContext());
                    boolean isHolder = application instanceof GeneratedComponentManager;
                    Object[] formatArgs = new Object[]{application.getClass()};
                    // This fails fast when the application is not a Hilt-generated component
                    // holder, and the message names the class that was found.
                    if (!isHolder) {
                        throw new IllegalArgumentException(String.format("Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: %s", formatArgs));
                    }
                    ((AppUpdateReceiverComponent) ((GeneratedComponentManager<?>) application).generatedComponent()).inject((AppUpdateReceiver) this);
                    // The flag is set only after inject returns, so if inject throws, the flag
                    // stays false and the next broadcast tries again.
                    this.injected = true;
                }
            }
        }
    }
}
