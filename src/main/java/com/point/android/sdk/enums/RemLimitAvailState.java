package com.point.android.sdk.enums;

import android.text.TextUtils;

/** Whether the point-use limit is lifted for a while ("rem_limit_avail_state", general id G003); null when unknown. */
public enum RemLimitAvailState {
    OFF("0"),
    ON("1");

    public final String value;

    RemLimitAvailState(String value) {
        this.value = value;
    }

    public static RemLimitAvailState toEnum(String value) {
        for (RemLimitAvailState state : values()) {
            if (TextUtils.equals(state.value, value)) {
                return state;
            }
        }
        return null;
    }
}
