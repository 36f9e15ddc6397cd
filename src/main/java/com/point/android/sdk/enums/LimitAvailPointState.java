package com.point.android.sdk.enums;

import android.text.TextUtils;

/** State of the chosen point-use limit ("limit_avail_d_pt_state", general id G001); null when unknown. */
public enum LimitAvailPointState {
    NOT_USE("0"),
    SET("1");

    public final String value;

    LimitAvailPointState(String value) {
        this.value = value;
    }

    public static LimitAvailPointState toEnum(String value) {
        for (LimitAvailPointState state : values()) {
            if (TextUtils.equals(state.value, value)) {
                return state;
            }
        }
        return null;
    }
}
