/*
 * LiveData observer that forwards each change, with the held activity, to a static
 * PosaCaptureActivity handler picked by the id set at construction. The observed value is cast to
 * the type that handler takes.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import jp.bravovel.calbeza.ui.charge.PosaCaptureActivity;

public final class PosaCaptureObserver implements Observer {
    public final int id;
    public final PosaCaptureActivity activity;

    public PosaCaptureObserver(PosaCaptureActivity posaCaptureActivity, int id) {
        this.id = id;
        this.activity = posaCaptureActivity;
    }

    @Override
    public final void onChanged(Object object) {
        int id = this.id;
        PosaCaptureActivity posaCaptureActivity = this.activity;
        // Id 4 and the default expect a String and all other ids a Boolean, so the observed data
        // must match or the cast throws ClassCastException; id 0 falls out of the switch to the
        // final call.
        switch (id) {
            default: {
                PosaCaptureActivity.onCreate$lambda$0(posaCaptureActivity, (String)object);
                return;
            }
            case 5: {
                PosaCaptureActivity.onCreate$lambda$4(posaCaptureActivity, (Boolean)object);
                return;
            }
            case 4: {
                PosaCaptureActivity.onCreate$lambda$3(posaCaptureActivity, (String)object);
                return;
            }
            case 3: {
                PosaCaptureActivity.onStart$lambda$9(posaCaptureActivity, (Boolean)object);
                return;
            }
            case 2: {
                PosaCaptureActivity.onStart$lambda$5(posaCaptureActivity, (Boolean)object);
                return;
            }
            case 1: {
                PosaCaptureActivity.onStart$lambda$1(posaCaptureActivity, (Boolean)object);
                return;
            }
            case 0: 
        }
        PosaCaptureActivity.onStart$lambda$0(posaCaptureActivity, (Boolean)object);
    }
}
