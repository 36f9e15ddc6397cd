/*
 * Gson-mapped store banner, shown either as an image banner or as text, with a link URL, target
 * list, erasable flag and publication and close dates, all carried as strings. isValid checks the
 * fields needed for display, using getBannerType to fold every non-"text" type into "banner", and
 * isBannerTypeText lets callers choose the layout. Subclasses add preference and internal display
 * state on top of these fields.
 */
package com.ixvano.android.dpointsdk.datamodel;

import dpoint.sdk.internal.core.util.SdkLog;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BaseStoreBannerData   {
    public static final String DISPLAY_TYPE_BANNER = "banner";
    public static final String DISPLAY_TYPE_TEXT = "text";
    public static final String TAG = BaseStoreBannerData.class.getSimpleName();
    @SerializedName("id")
    public String mBannerId;
    /**
     * Kept as the raw string from the payload; isValid requires it to be present but accepts any
     * value.
     */
    @SerializedName("is_erasable")
    public String mBannerIsErasable;
    /**
     * Optional: isValid does not check the close date.
     */
    @SerializedName("close_date")
    public String mBannerEndDate;
    @SerializedName("published_date")
    public String mBannerStartDate;

    /**
     * Must be non-null for isValid, though an empty list is accepted.
     */
    @SerializedName("target")
    public List<String> mBannerTarget;
    @SerializedName("text")
    public String mBannerText;
    @SerializedName("type")
    public String mBannerType;
    @SerializedName("url")
    public String mBannerUrl;
    /**
     * Not checked by isValid, so a banner can be valid with no image URL.
     */
    @SerializedName("image")
    public String mImageUrl;

    public BaseStoreBannerData() {
        this.mBannerId = null;
        this.mBannerType = null;
        this.mImageUrl = null;
        this.mBannerText = null;
        this.mBannerUrl = null;
        this.mBannerTarget = null;
        this.mBannerIsErasable = null;
        this.mBannerStartDate = null;
        this.mBannerEndDate = null;
    }

    /**
     * Fails on a missing type, or on a "text" type without text; "banner" and unknown types need
     * no text. Example: "TEXT" differs from "text" by case, so it counts as an image banner and
     * passes without text.
     */
    private boolean isBannerTypeValid() {
        String s = this.getBannerType();
        if(s == null) {
            SdkLog.println(Log.DEBUG,TAG,"banner type is null");
            return false;
        }
        if((DISPLAY_TYPE_TEXT.equals(s)) && (this.getBannerText() == null)) {
            SdkLog.println(Log.DEBUG,TAG,"banner text is empty");
            return false;
        }
        else {
            return true;
        }
    }

    /**
     * Required are the id, link URL, a usable type, target list, erasable flag and published date,
     * while the image URL and close date are optional; the first failing check logs and returns
     * false.
     */
    public boolean isValid() {
        if(this.getBannerId() == null) {
            SdkLog.println(Log.DEBUG,TAG,"banner id is empty");
            return false;
        }
        if(this.getBannerUrl() == null) {
            SdkLog.println(Log.DEBUG,TAG,"banner image is invalid");
            return false;
        }
        if (!isBannerTypeValid()) {
            SdkLog.println(Log.DEBUG,TAG,"banner type is invalid");
            return false;
        }
        if(this.getBannerTarget() == null) {
            SdkLog.println(Log.DEBUG,TAG,"banner target is empty");
            return false;
        }
        if(this.getBannerIsErasable() == null) {
            SdkLog.println(Log.DEBUG,TAG,"banner is_erasable is empty");
            return false;
        }
        if(this.getBannerStartDate() == null) {
            SdkLog.println(Log.DEBUG,TAG,"banner published_date is empty");
            return false;
        }
        return true;
    }

    // Any type other than "text" is treated as a banner.
    private String getBannerType() {
        if(this.mBannerType == null) {
            return null;
        }
        if(BaseStoreBannerData.DISPLAY_TYPE_TEXT.equals(this.mBannerType)) {
            return BaseStoreBannerData.DISPLAY_TYPE_TEXT;
        }
        return BaseStoreBannerData.DISPLAY_TYPE_BANNER;
    }

    public String getBannerEndDate() {
        return this.mBannerEndDate;
    }

    public String getBannerId() {
        return this.mBannerId;
    }

    public String getBannerIsErasable() {
        return this.mBannerIsErasable;
    }

    public String getBannerStartDate() {
        return this.mBannerStartDate;
    }

    public List<String> getBannerTarget() {
        return this.mBannerTarget;
    }

    public String getBannerText() {
        return this.mBannerText;
    }

    public String getBannerUrl() {
        return this.mBannerUrl;
    }

    public String getImageUrl() {
        return this.mImageUrl;
    }

    /**
     * getBannerType yields only null, "text" or "banner", so this is true exactly when the raw
     * type equals "text".
     */
    public boolean isBannerTypeText() {
        return !TextUtils.isEmpty(this.getBannerType()) && (DISPLAY_TYPE_TEXT.equals(this.getBannerType()));
    }

    /**
     * Replaces the link URL after parsing; isValid then judges the new value.
     */
    public void setBannerUrl(String banner_url) {
        this.mBannerUrl = banner_url;
    }
}
