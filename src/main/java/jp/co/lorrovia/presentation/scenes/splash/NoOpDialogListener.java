/*
 * Dialog click listener whose onClick ignores both arguments, so a click runs no code here.
 */
package jp.co.lorrovia.presentation.scenes.splash;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
