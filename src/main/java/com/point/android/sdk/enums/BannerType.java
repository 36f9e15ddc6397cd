package com.point.android.sdk.enums;

/** Kind of a store banner, kept as its int value in the banner data. */
public enum BannerType {
    BANNER_TYPE_NORMAL(0);

    private final int value;

    BannerType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
