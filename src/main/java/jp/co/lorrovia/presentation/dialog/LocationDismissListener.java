/*
 * Stateless click handler that only dismisses the dialog it is attached to.
 */
package jp.co.lorrovia.presentation.dialog;

import android.content.DialogInterface;

public final class LocationDismissListener implements DialogInterface.OnClickListener {

    /**
     * One shared instance is enough because the listener keeps no state.
     */
    public static final LocationDismissListener INSTANCE = new LocationDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
