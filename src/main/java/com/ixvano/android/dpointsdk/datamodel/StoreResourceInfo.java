/*
 * Maps the multilingual_list object: a language plus per-OS resource data. isValid checks the
 * whole chain down to the Android resource's URL and date.
 */
package com.ixvano.android.dpointsdk.datamodel;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * 店舗文字リソースを伝送するJsonモデルの「multilingual_list」部分に相当するクラスです。
 */
public class StoreResourceInfo {

    /** 言語 */
    @SerializedName("language")
    public String mLanguage = null;

    /** OS別リソース情報 */
    @SerializedName("multilingual_resource_list")
    public StoreResourceOSInfo mStoreResourceOSInfo = null;

    @Nullable
    public String getLanguage() {
        return mLanguage;
    }

    @Nullable
    public StoreResourceOSInfo getStoreResourceOSInfo() {
        return mStoreResourceOSInfo;
    }

    /**
     * The checks run in order, so a null OS info returns false before it would be dereferenced.
     * For example, a language of "ja" with an android entry that lacks a URL still returns false.
     */
    public boolean isValid() {
        if (mLanguage == null) { return false; }
        if (mStoreResourceOSInfo == null) { return false; }
        return mStoreResourceOSInfo.isValid();
    }
}
