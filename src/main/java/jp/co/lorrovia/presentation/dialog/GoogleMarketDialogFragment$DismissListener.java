/*
 * A shared, stateless click listener that only dismisses its dialog; the market dialog uses its
 * single instance for the positive button.
 */
package jp.co.lorrovia.presentation.dialog;

import android.content.DialogInterface;

public final class GoogleMarketDialogFragment$DismissListener implements DialogInterface.OnClickListener {
    public static final GoogleMarketDialogFragment$DismissListener instance = new GoogleMarketDialogFragment$DismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
