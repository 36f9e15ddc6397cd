package com.ixvano.android.dpointsdk.dialog;

import com.point.android.sdk.R;

/** The login screen's plain notice when no particular dialog was asked for. */
public class DefaultDialogFragment extends MessageDialogFragment {
    @Override
    int messageId() {
        return R.string.dpoint_sdk_login_default;
    }
}
