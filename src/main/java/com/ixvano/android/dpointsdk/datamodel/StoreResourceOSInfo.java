/*
 * Wraps the per-OS resources, of which only the "android" key is mapped; Gson skips any other
 * keys.
 */
package com.ixvano.android.dpointsdk.datamodel;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * 店舗毎リソース情報を保持するためのクラスです。
 */
public class StoreResourceOSInfo {

    /** Android用リソースデータ */
    @SerializedName("android")
    public StoreResourceData mAndroidResource = null;

    @Nullable
    public StoreResourceData getAndroidResource() {
        return mAndroidResource;
    }

    /**
     * The null check comes first, so a missing android entry yields false rather than a
     * NullPointerException.
     */
    public boolean isValid() {
        return mAndroidResource != null && mAndroidResource.isValid();
    }
}
