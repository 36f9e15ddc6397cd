/*
 * Forwards the activity's context-available callback to InjectableActivity.inject();
 * InjectableActivity registers one of these in each of its constructors.
 */
package jp.co.lorrovia.presentation.scenes;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;

/**
 * HiltのActivity注入を実現させる専用リスナー。
 */
class ActivityContextListener implements OnContextAvailableListener {

    public final InjectableActivity activity;

    public ActivityContextListener(@NonNull InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(@NonNull Context context) {
        // The supplied context is not read; repeat callbacks are absorbed by the injected flag
        // inside inject().
        activity.inject();
    }
}
