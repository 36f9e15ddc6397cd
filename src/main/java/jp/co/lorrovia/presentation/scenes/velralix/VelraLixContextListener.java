/*
 * Keeps the activity given to it and forwards every context-available callback to that activity's
 * inject(), ignoring the supplied context.
 */
package jp.co.lorrovia.presentation.scenes.velralix;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class VelraLixContextListener implements OnContextAvailableListener {
    public final HiltVelraLixActivity activity;

    public VelraLixContextListener(HiltVelraLixActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
