package com.point.android.sdk.enums;

/** Whether closing the settings web screen goes back to the card. */
public enum BackToCardMode {
    BACK_TO_CARD(0),
    NOT_BACK_TO_CARD(1);

    private final int value;

    BackToCardMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The mode with this value; the first one for an unknown value. */
    public static BackToCardMode fromValue(int value) {
        for (BackToCardMode mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        return values()[0];
    }
}
