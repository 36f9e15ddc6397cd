package com.ixvano.android.dpointsdk.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.point.android.sdk.R;

/**
 * Base of the SDK's message dialogs: a message (from the arguments or the subclass) and OK, which
 * runs onOk; by default OK closes the screen that shows the dialog.
 */
public abstract class MessageDialogFragment extends DialogFragment {
    static final String ARG_MESSAGE = "message";

    static <T extends MessageDialogFragment> T withMessage(T fragment, String message) {
        final Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    /** The message when the arguments carry none. */
    abstract int messageId();

    void onOk() {
        requireActivity().finish();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        setCancelable(false);
        final String message = getArguments() != null ? getArguments().getString(ARG_MESSAGE) : null;
        return new AlertDialog.Builder(requireContext())
                .setMessage(message != null ? message : getString(messageId()))
                .setPositiveButton(R.string.dpoint_sdk_ok, (dialog, which) -> onOk())
                .create();
    }
}
