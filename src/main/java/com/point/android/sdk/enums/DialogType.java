package com.point.android.sdk.enums;

import com.point.android.sdk.R;

/** The SDK's dialogs: message, the button that goes ahead, the button that stays. */
public enum DialogType {
    CANCEL_REGISTRATION_D_POINT_CARD(R.string.dpoint_sdk_register_cancel_message,
            R.string.dpoint_sdk_register_cancel, R.string.dpoint_sdk_register_continue);

    public final int messageId;
    public final int positiveId;
    public final int negativeId;

    DialogType(int messageId, int positiveId, int negativeId) {
        this.messageId = messageId;
        this.positiveId = positiveId;
        this.negativeId = negativeId;
    }
}
