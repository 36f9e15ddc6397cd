package com.ixvano.android.dpointsdk.dialog;

import android.content.Context;

import com.point.android.sdk.R;

/** The d ACCOUNT is not a d POINT CLUB member: join, then log in again. OK closes the screen. */
public class NoMemberExplainDialogFragment extends MessageDialogFragment {
    public static NoMemberExplainDialogFragment newInstance(Context context) {
        return withMessage(new NoMemberExplainDialogFragment(), context.getString(R.string.dpoint_sdk_no_member_explain));
    }

    @Override
    int messageId() {
        return R.string.dpoint_sdk_no_member_explain;
    }
}
