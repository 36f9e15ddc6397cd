/*
 * Reports a negative-button tap on a PlainDialogFragment to that fragment's target fragment as
 * RESULT_CANCELED, passing the target request code set at build time and no data intent.
 */
package jp.co.lorrovia.presentation.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class NegativeClickListener implements DialogInterface.OnClickListener {

    public final PlainDialogFragment fragment;

    public NegativeClickListener(MaterialAlertDialogBuilder dialogBuilder, PlainDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Fragment target = fragment.getTargetFragment();
        // With no target set, the tap only closes the dialog and nothing is reported.
        if (target != null) {
            target.onActivityResult(fragment.getTargetRequestCode(), Activity.RESULT_CANCELED, null);
        }
    }
}
