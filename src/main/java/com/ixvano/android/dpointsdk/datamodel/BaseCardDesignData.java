/*
 * Gson-mapped description of one card design: id, display order, title, image URL, last-modified
 * date and an optional list of device models it applies to. isValid rejects entries missing a
 * required field or with a non-numeric order, and isAvailable decides whether the current device
 * may use the design.
 */
package com.ixvano.android.dpointsdk.datamodel;

import android.os.Build;
import dpoint.sdk.internal.core.util.SdkLog;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BaseCardDesignData   {
    public static final String TAG = BaseCardDesignData.class.getSimpleName();

    @SerializedName("card_design_id")
    public String mId = null;

    @SerializedName("order")
    public String mOrder = null;

    @SerializedName("card_design_title")
    public String mTitle = null;

    @SerializedName("card_design_image_url")
    public String mUrl = null;

    @SerializedName("last_modified_date")
    public String mLastModifiedDate = null;

    /**
     * Model names are compared exactly and case-sensitively against Build.MODEL in isAvailable.
     */
    @SerializedName("applicable_model")
    public List<String> mApplicableDeviceList = null;

    public BaseCardDesignData() {
    }

    /**
     * Checks run in order and the first failure logs and returns false. Only the order is checked
     * for content: it must be non-empty and digits only, so "07" passes while "-1", "1.5" or ""
     * fail; id, title, URL and date are only null-checked, so empty strings pass.
     */
    public boolean isValid() {
        if(getId() == null) {
            SdkLog.println(Log.DEBUG,TAG,"card design id is empty");
            return false;
        }
        if(TextUtils.isEmpty(getOrder())) {
            SdkLog.println(Log.DEBUG,TAG,"card design order is invalid");
            return false;
        }
        if(!TextUtils.isDigitsOnly(getOrder())) {
            SdkLog.println(Log.DEBUG,TAG,"card design order is not digit");
            return false;
        }
        if(getTitle() == null) {
            SdkLog.println(Log.DEBUG,TAG,"card design title invalid");
            return false;
        }
        if(getUrl() == null) {
            SdkLog.println(Log.DEBUG,TAG,"card design url is empty");
            return false;
        }
        if(getLastModifiedDate() == null) {
            SdkLog.println(Log.DEBUG,TAG,"card design last modified date is empty");
            return false;
        }
        return true;
    }

    @Nullable
    public String getId() {
        return this.mId;
    }

    @Nullable
    public String getLastModifiedDate() {
        return this.mLastModifiedDate;
    }

    @Nullable
    public String getOrder() {
        return this.mOrder;
    }

    @Nullable
    public String getTitle() {
        return this.mTitle;
    }

    @Nullable
    public String getUrl() {
        return this.mUrl;
    }

    // Available on every device unless a list of applicable models restricts it.
    public boolean isAvailable() {
        return this.mApplicableDeviceList == null || this.mApplicableDeviceList.isEmpty() || this.mApplicableDeviceList.contains(Build.MODEL);
    }
}
