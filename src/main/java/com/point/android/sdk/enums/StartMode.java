package com.point.android.sdk.enums;

/** Which page the settings web screen opens: card registration (normal or guide), the point display setting, the point details. */
public enum StartMode {
    WEB_VIEW_START_MODE_CARD_REGISTER_NORMAL(0),
    WEB_VIEW_START_MODE_CARD_REGISTER_GUIDE(1),
    WEB_VIEW_START_MODE_POINT_DISPLAY_SETTING(2),
    WEB_VIEW_START_MODE_POINT_DETAILS(3);

    private final int value;

    StartMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The mode with this value; the first one for an unknown value. */
    public static StartMode fromValue(int value) {
        for (StartMode mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        return values()[0];
    }
}
