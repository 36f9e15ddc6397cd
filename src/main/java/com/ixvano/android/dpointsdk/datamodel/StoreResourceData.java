/*
 * Holds the Android resource entry: the resource URL taken from the multilingual_resource key and
 * its last-modified date. StoreResourceOSInfo.isValid delegates to isValid here.
 */
package com.ixvano.android.dpointsdk.datamodel;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * 店舗毎リソースJsonモデルのdata部を保持するクラスです。
 */
public class StoreResourceData {

    @SerializedName("multilingual_resource")
    public String mStoreResourceUrl = null;

    @SerializedName("last_modified_date")
    public String mLastModifiedDate = null;

    @Nullable
    public String getLastModifiedDate() {
        return mLastModifiedDate;
    }

    @Nullable
    public String getStoreResourceUrl() {
        return mStoreResourceUrl;
    }

    /**
     * Only null fails; an empty URL or date still counts as valid.
     */
    public boolean isValid() {
        return mStoreResourceUrl != null && mLastModifiedDate != null;
    }
}
