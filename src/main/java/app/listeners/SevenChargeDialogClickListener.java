/*
 * Dialog button listener that hands the held fragment, the dialog and the pressed button to a
 * SevenChargeCaptureFragment handler chosen by a fixed id.
 */
package app.listeners;

import android.content.DialogInterface;

import jp.bravovel.calbeza.ui.charge.SevenChargeCaptureFragment;

public final class SevenChargeDialogClickListener implements DialogInterface.OnClickListener {
    public final int id;
    public final SevenChargeCaptureFragment fragment;

    public SevenChargeDialogClickListener(SevenChargeCaptureFragment sevenChargeCaptureFragment, int id) {
        this.id = id;
        this.fragment = sevenChargeCaptureFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int id = this.id;
        SevenChargeCaptureFragment sevenChargeCaptureFragment = this.fragment;
        // Id 0 goes to the camera-setting handler; any other id goes to the capture-error dialog
        // handler.
        if (id != 0) {
            SevenChargeCaptureFragment.showCaptureErrorDialog$lambda$21(sevenChargeCaptureFragment, dialogInterface, which);
        } else {
            SevenChargeCaptureFragment.onCameraSettingDialogClicked$lambda$20(sevenChargeCaptureFragment, dialogInterface, which);
        }
    }
}
