/*
 * Dialog button listener that passes the held activity, the dialog and the pressed button to a
 * PosaCaptureActivity handler chosen by a fixed id.
 */
package app.listeners;

import android.content.DialogInterface;

import jp.bravovel.calbeza.ui.charge.PosaCaptureActivity;

public final class PosaCaptureDialogClickListener implements DialogInterface.OnClickListener {
    public final int id;
    public final PosaCaptureActivity activity;

    public PosaCaptureDialogClickListener(PosaCaptureActivity posaCaptureActivity, int id) {
        this.id = id;
        this.activity = posaCaptureActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int id = this.id;
        PosaCaptureActivity posaCaptureActivity = this.activity;
        // Id 0 goes to the camera-settings handler; every nonzero id, negatives included, goes to
        // the capture-error handler.
        if (id != 0) {
            PosaCaptureActivity.onCaptureErrorDialogClicked(posaCaptureActivity, dialogInterface, which);
        } else {
            PosaCaptureActivity.onCameraSettingDialogClicked(posaCaptureActivity, dialogInterface, which);
        }
    }
}
