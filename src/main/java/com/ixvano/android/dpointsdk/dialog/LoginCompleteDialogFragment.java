package com.ixvano.android.dpointsdk.dialog;

import com.point.android.sdk.R;

/** The login is complete but the card cannot open yet; OK closes the screen. */
public class LoginCompleteDialogFragment extends MessageDialogFragment {
    @Override
    int messageId() {
        return R.string.dpoint_sdk_login_complete;
    }
}
