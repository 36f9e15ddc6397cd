/*
 * Gson envelope that pairs the "common" object with a "data" object parsed as PointInfoUnitLegacy.
 * Unlike the card and account models, it does not extend Common, and both getters return null when
 * their key is missing.
 */
package com.ixvano.android.dpointsdk.datamodel.jsonmodel;

import com.google.gson.annotations.SerializedName;
import com.ixvano.android.dpointsdk.datamodel.Common;
import com.ixvano.android.dpointsdk.datamodel.pointInfo.legacy.PointInfoUnitLegacy;

/**
 * ポイント取得用Jsonモデルです（レガシーロイヤルティ用）。
 */
public class LegacyPointInfoJsonModel {

    /** 共通パラメータ */
    @SerializedName("common")
    public Common mCommon = null;

    /** レガシーロイヤルティ用ポイント情報 */
    @SerializedName("data")
    public PointInfoUnitLegacy mPointInfoUnit = null;

    public Common getCommon() {
        return mCommon;
    }

    public PointInfoUnitLegacy getPointInfo() {
        return mPointInfoUnit;
    }
}
