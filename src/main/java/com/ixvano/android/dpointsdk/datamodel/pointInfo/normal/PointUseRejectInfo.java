/*
 * Gson fills the single field from the pt_use_reject key; the getter returns it as stored, or null
 * if the key is absent.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.normal;

import com.google.gson.annotations.SerializedName;

public class PointUseRejectInfo {
    /**
     * ポイント利用拒否情報
     */
    @SerializedName("pt_use_reject")
    public String mPointUseReject = null;

    public String getPointUseReject() {
        return mPointUseReject;
    }

}
