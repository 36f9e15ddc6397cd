package com.ixvano.android.dpointsdk.datamodel.pointInfo.normal;

import j.i.d.e0.c;

public class PointUseRejectInfo {
    /**
     * ポイント利用拒否情報
     */
    @c("pt_use_reject")
    public String mPointUseReject = null;

    /**
     * Returns the raw string with no check, so it may be null.
     */
    public String getPointUseReject() {
        return mPointUseReject;
    }

}
