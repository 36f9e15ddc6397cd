/*
 * Stateless click handler that only dismisses the dialog it is attached to.
 */
package jp.co.lorrovia.presentation.dialog;

import android.content.DialogInterface;

public final class PermissionDismissListener implements DialogInterface.OnClickListener {

    /**
     * One shared instance is enough because the listener keeps no state.
     */
    public static final PermissionDismissListener INSTANCE = new PermissionDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
