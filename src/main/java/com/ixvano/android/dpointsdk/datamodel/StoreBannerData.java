/*
 * Store banner with extra in-app display state: an internal banner type kept as its int value plus
 * drawable and string resource ids, none of which carry @SerializedName.
 */
package com.ixvano.android.dpointsdk.datamodel;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.point.android.sdk.enums.BannerType;

public class StoreBannerData extends StoreBannerPreferenceData {
    /**
     * Holds BannerType.getValue(); starts at 0 and is read back through getInternalBannerType.
     */
    public int mInternalBannerType;
    @DrawableRes public int mInternalBannerImageId;
    @StringRes public int mInternalBannerStringId;

    public StoreBannerData() {
        super();
        this.mInternalBannerType = 0;
        // Resource ids start at -1 until the setters assign one.
        this.mInternalBannerImageId = -1;
        this.mInternalBannerStringId = -1;
    }

    // Unknown values fall back to BANNER_TYPE_NORMAL.
    public BannerType getInternalBannerType() {
        int bannerType = this.mInternalBannerType;
        BannerType[] types = BannerType.values();
        BannerType result = BannerType.BANNER_TYPE_NORMAL;
        for (BannerType type : types) {
            if (type.getValue() == bannerType) {
                result = type;
                break;
            }
        }
        return result;
    }

    @DrawableRes
    public int getInternalBannerImageId() {
        return this.mInternalBannerImageId;
    }

    @StringRes
    public int getInternalBannerStringId() {
        return this.mInternalBannerStringId;
    }

    public void setInternalBannerStringId(@StringRes int resId) {
        this.mInternalBannerStringId = resId;
    }

    public void setInternalBannerType(BannerType type) {
        this.mInternalBannerType = type.getValue();
    }

    public void setInternalImageId(@DrawableRes int resId) {
        this.mInternalBannerImageId = resId;
    }
}
