/*
 * A shared, stateless click listener that only dismisses its dialog; the Bluetooth dialog uses its
 * single instance for the close button.
 */
package jp.co.lorrovia.presentation.dialog;

import android.content.DialogInterface;

public final class BluetoothSettingDialogFragment$DismissListener implements DialogInterface.OnClickListener {
    public static final BluetoothSettingDialogFragment$DismissListener instance = new BluetoothSettingDialogFragment$DismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
