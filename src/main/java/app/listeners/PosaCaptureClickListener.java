/*
 * Click listener that forwards to one of two static PosaCaptureActivity handlers and passes them
 * the held activity and the clicked view.
 */
package app.listeners;

import android.view.View;

import jp.bravovel.calbeza.ui.charge.PosaCaptureActivity;

/**
 * Id 0 is the guide link of PosaCaptureActivity, and any other id its auWALLET prepaid card link.
 */
public final class PosaCaptureClickListener implements View.OnClickListener {
    public final int id;
    public final PosaCaptureActivity activity;

    public PosaCaptureClickListener(PosaCaptureActivity posaCaptureActivity, int id) {
        this.id = id;
        this.activity = posaCaptureActivity;
    }

    @Override
    public final void onClick(View view) {
        int id = this.id;
        PosaCaptureActivity posaCaptureActivity = this.activity;
        switch (id) {
            default: {
                PosaCaptureActivity.onInputClick(posaCaptureActivity, view);
                return;
            }
            // Id 0 leaves the switch to reach onGuideClick; any other id runs onInputClick in the
            // default branch.
            case 0: 
        }
        PosaCaptureActivity.onGuideClick(posaCaptureActivity, view);
    }
}
