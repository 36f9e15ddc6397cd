/*
 * Gson model of store wording that holds a last-modified date and a wording_list parsed into
 * StoreWordingInfo. Only the wording info has a getter; the date is read through its public field.
 */
package com.ixvano.android.dpointsdk.datamodel.jsonmodel;

import com.google.gson.annotations.SerializedName;
import com.ixvano.android.dpointsdk.datamodel.pointInfo.storeWording.StoreWordingInfo;

/**
 * ストア文言情報Jsonモデルです。
 */
public class StoreWordingJsonModel {

    /** 最終更新日 */
    @SerializedName("last_modified_date")
    public String mStoreWordingLastModified = null;

    /** ストア文言情報 */
    @SerializedName("wording_list")
    public StoreWordingInfo mStoreWordingInfo = null;

    /**
     * Null when the wording_list key was absent.
     */
    public StoreWordingInfo getStoreWordingInfo() {
        return mStoreWordingInfo;
    }
}
