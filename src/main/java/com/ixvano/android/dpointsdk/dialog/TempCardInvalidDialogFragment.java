package com.ixvano.android.dpointsdk.dialog;

import android.content.Context;

import com.point.android.sdk.R;

/** The member's temporary card is no longer valid; OK closes the screen. */
public class TempCardInvalidDialogFragment extends MessageDialogFragment {
    public static TempCardInvalidDialogFragment newInstance(Context context) {
        return withMessage(new TempCardInvalidDialogFragment(), context.getString(R.string.dpoint_sdk_temp_card_invalid));
    }

    @Override
    int messageId() {
        return R.string.dpoint_sdk_temp_card_invalid;
    }
}
