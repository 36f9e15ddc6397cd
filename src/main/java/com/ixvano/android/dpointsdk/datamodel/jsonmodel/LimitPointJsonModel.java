/*
 * Gson envelope that pairs the "common" object with "data" parsed as LimitPointInfo. Each getter
 * returns its field directly and gives null when that key was absent.
 */
package com.ixvano.android.dpointsdk.datamodel.jsonmodel;

import com.google.gson.annotations.SerializedName;
import com.ixvano.android.dpointsdk.datamodel.Common;
import com.ixvano.android.dpointsdk.datamodel.pointInfo.limitPoint.LimitPointInfo;

/**
 * ポイント利用制限取得用Jsonモデルです。
 */
public class LimitPointJsonModel {

    /** 共通パラメータ */
    @SerializedName("common")
    public Common mCommon = null;

    /** ポイント利用制限情報 */
    @SerializedName("data")
    public LimitPointInfo mLimitPointInfo = null;

    public Common getCommon() {
        return mCommon;
    }

    public LimitPointInfo getLimitPointInfo() {
        return mLimitPointInfo;
    }
}
