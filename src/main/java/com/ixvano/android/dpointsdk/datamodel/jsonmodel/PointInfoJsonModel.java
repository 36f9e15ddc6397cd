/*
 * Gson envelope that pairs the "common" object with "data" parsed as PointInfoUnit. Each getter
 * returns its field directly and gives null when that key was absent.
 */
package com.ixvano.android.dpointsdk.datamodel.jsonmodel;

import com.google.gson.annotations.SerializedName;
import com.ixvano.android.dpointsdk.datamodel.Common;
import com.ixvano.android.dpointsdk.datamodel.pointInfo.normal.PointInfoUnit;

/**
 * ポイント取得用Jsonモデルです（ロイヤルティ以上用）。
 */
public class PointInfoJsonModel {

    /** 共通パラメータ */
    @SerializedName("common")
    public Common mCommon = null;

    /** ポイント情報 */
    @SerializedName("data")
    public PointInfoUnit mPointInfoUnit = null;

    public Common getCommon() {
        return mCommon;
    }

    public PointInfoUnit getPointInfo() {
        return mPointInfoUnit;
    }
}
