/*
 * Shows a dialog whose message and button texts are copied from a DialogBuilder into the
 * arguments, so they survive recreation. The callbacks are not stored. Each event asks the current
 * activity, if it is a DialogListener, for the callback registered under this fragment's tag.
 * Showing calls onShow, the positive button calls onCancel and the negative button calls onHide.
 * Back and outside touches have no listener here, so they reach none of them.
 */
package com.ixvano.android.dpointsdk.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.point.android.sdk.dialog.DialogBuilder;
import com.point.android.sdk.dialog.callback.DialogCallback;
import com.point.android.sdk.dialog.callback.DialogListener;

/**
 * An SDK dialog described by a DialogBuilder. The screen (a DialogListener) gives the callback for
 * the dialog's tag: onShow when shown, onCancel when the member goes ahead, onHide otherwise.
 */
public class SdkDialogFragment extends DialogFragment {
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_POSITIVE = "positive";
    private static final String ARG_NEGATIVE = "negative";

    /**
     * Writes into the caller's bundle, so any keys the caller already put there are kept next to
     * the three texts.
     */
    public static void initialize(DialogBuilder builder, SdkDialogFragment dialog, Bundle args) {
        args.putString(ARG_MESSAGE, builder.getMessage());
        args.putString(ARG_POSITIVE, builder.getPositiveText());
        args.putString(ARG_NEGATIVE, builder.getNegativeText());
        dialog.setArguments(args);
    }

    @Nullable
    private DialogCallback callback() {
        // Looked up fresh on every call, so after recreation the new activity's callback is used.
        // It returns null when there is no activity or the activity is not a DialogListener.
        return getActivity() instanceof DialogListener ? ((DialogListener) getActivity()).getDialogCallback(getTag()) : null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Bundle args = requireArguments();
        final AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setMessage(args.getString(ARG_MESSAGE))
                .setPositiveButton(args.getString(ARG_POSITIVE), (d, which) -> {
                    // The positive button reports onCancel, as the class comment describes.
                    if (callback() != null) {
                        callback().onCancel();
                    }
                })
                .setNegativeButton(args.getString(ARG_NEGATIVE), (d, which) -> {
                    if (callback() != null) {
                        // The negative button reports onHide.
                        callback().onHide();
                    }
                })
                .create();
        // Set on the created dialog so onShow fires each time the window appears, including after
        // recreation.
        dialog.setOnShowListener(d -> {
            if (callback() != null) {
                callback().onShow();
            }
        });
        return dialog;
    }
}
