package com.ixvano.android.dpointsdk.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.point.android.sdk.R;

import dpoint.sdk.internal.core.manager.SdkContext;

/**
 * Shown once when the member first leaves the card screen: tells where to find the card again.
 * OK records that it was shown and closes the card screen.
 */
public class ExplainDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        setCancelable(false);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.dpoint_sdk_explain_title)
                .setMessage(R.string.dpoint_sdk_explain_message)
                .setPositiveButton(R.string.dpoint_sdk_ok, (dialog, which) -> {
                    SdkContext.instance.getMemberInfo().onExplained();
                    requireActivity().finish();
                })
                .create();
    }
}
