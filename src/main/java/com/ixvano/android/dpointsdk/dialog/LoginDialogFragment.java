package com.ixvano.android.dpointsdk.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixvano.android.dpointsdk.activity.CardSettingActivity;
import com.point.android.sdk.R;

import dpoint.sdk.internal.core.manager.SdkContext;
import dpoint.sdk.internal.core.type.CloseType;
import dpoint.sdk.internal.core.type.ErrorMessageType;
import dpoint.sdk.internal.core.type.LoginUrlType;

/**
 * Asks the member to log in with a d ACCOUNT: "log in" opens the d ACCOUNT page (login or
 * registration, by LoginUrlType) in the browser; "close" leaves (CloseType.CLOSE_SDK also removes
 * the SDK). When the page sends the member back, relaunch checks the member again on the card
 * setting screen.
 */
public class LoginDialogFragment extends DialogFragment {
    private static final String ARG_URL_TYPE = "url_type";
    private static final String ARG_CLOSE_TYPE = "close_type";
    private static final String ARG_MESSAGE_TYPE = "message_type";

    public static LoginDialogFragment newInstance(LoginUrlType urlType, CloseType closeType, ErrorMessageType messageType) {
        final LoginDialogFragment fragment = new LoginDialogFragment();
        final Bundle args = new Bundle();
        args.putInt(ARG_URL_TYPE, urlType.getValue());
        args.putInt(ARG_CLOSE_TYPE, closeType.getValue());
        args.putInt(ARG_MESSAGE_TYPE, messageType.getValue());
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        setCancelable(false);
        final Bundle args = requireArguments();
        final LoginUrlType urlType = LoginUrlType.fromValue(args.getInt(ARG_URL_TYPE));
        final CloseType closeType = CloseType.fromValue(args.getInt(ARG_CLOSE_TYPE));
        final boolean relogin = ErrorMessageType.fromValue(args.getInt(ARG_MESSAGE_TYPE)) == ErrorMessageType.RELOGIN;
        return new AlertDialog.Builder(requireContext())
                .setMessage(relogin ? R.string.dpoint_sdk_point_relogin : R.string.dpoint_sdk_login_message)
                .setPositiveButton(R.string.dpoint_sdk_login, (dialog, which) -> {
                    final String path = urlType == LoginUrlType.REGISTER ? "dpoint_sdk/register" : "dpoint_sdk/login";
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(SdkContext.instance.getApiBaseUrl()).buildUpon().appendEncodedPath(path).build()));
                })
                .setNegativeButton(R.string.dpoint_sdk_close, (dialog, which) -> {
                    if (closeType == CloseType.CLOSE_SDK) {
                        SdkContext.instance = null;
                    }
                    requireActivity().finish();
                })
                .create();
    }

    /** The d ACCOUNT page sent the member back (to url): the member is checked again. */
    public void relaunch(String url) {
        startActivity(new Intent(requireContext(), CardSettingActivity.class).setData(Uri.parse(url)));
        dismissAllowingStateLoss();
        requireActivity().finish();
    }
}
