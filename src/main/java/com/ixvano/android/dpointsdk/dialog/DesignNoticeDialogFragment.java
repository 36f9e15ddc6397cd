package com.ixvano.android.dpointsdk.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.point.android.sdk.R;

/**
 * Notice that no card design can be chosen now: with the flag, because the designs could not be
 * read; without it, because none is offered for this device.
 */
public class DesignNoticeDialogFragment extends DialogFragment {
    private static final String ARG_WITH_FLAG = "with_flag";

    public static DesignNoticeDialogFragment newInstance(Context context, boolean withFlag) {
        final DesignNoticeDialogFragment fragment = new DesignNoticeDialogFragment();
        final Bundle args = new Bundle();
        args.putBoolean(ARG_WITH_FLAG, withFlag);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(requireArguments().getBoolean(ARG_WITH_FLAG)
                        ? R.string.dpoint_sdk_design_read_error : R.string.dpoint_sdk_design_notice)
                .setPositiveButton(R.string.dpoint_sdk_ok, null)
                .create();
    }
}
