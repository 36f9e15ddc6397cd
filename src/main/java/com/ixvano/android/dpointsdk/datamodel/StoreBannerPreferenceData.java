/*
 * Store banner with a persisted deletion flag that setDeleted marks.
 */
package com.ixvano.android.dpointsdk.datamodel;

import com.google.gson.annotations.SerializedName;

public class StoreBannerPreferenceData extends BaseStoreBannerData   {
    public static final String STORE_BANNER_DELETED_FLAG = "1";

    @SerializedName("store_banner_delete_flg")
    public String mIsDeletedFlg = null;

    /**
     * Only the exact string "1" counts as deleted; null, "0" or "true" do not.
     */
    public boolean isDeleted() {
        return this.mIsDeletedFlg != null && this.mIsDeletedFlg.equals("1");
    }

    public void setDeleted() {
        this.mIsDeletedFlg = "1";
    }
}
