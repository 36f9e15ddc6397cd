package com.ixvano.android.dpointsdk.dialog;

import android.content.Context;

import com.point.android.sdk.R;

/** The member's kind of account cannot use the card; OK closes the screen. */
public class UnsupportedUserDialogFragment extends MessageDialogFragment {
    public static UnsupportedUserDialogFragment newInstance(Context context) {
        return withMessage(new UnsupportedUserDialogFragment(), context.getString(R.string.dpoint_sdk_unsupported_user));
    }

    @Override
    int messageId() {
        return R.string.dpoint_sdk_unsupported_user;
    }
}
