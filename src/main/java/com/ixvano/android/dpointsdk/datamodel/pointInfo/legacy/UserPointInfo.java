/*
 * Maps the user's own point figures from the legacy response: available points, expired points and
 * their period. All are kept as the strings the JSON carried and returned unchanged, null when a
 * key was absent.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.legacy;

import com.google.gson.annotations.SerializedName;

/**
 * ポイント照会API/ポイント情報(ユーザポイント情報)
 */
public class UserPointInfo {

    /**
     * 利用可能ユーザポイント（API上では、avail_pt）
     */
    @SerializedName("avail_pt")
    public String mAvailPoint = null;

    /**
     * 失効済みユーザポイント（API上では、invalid_pt）
     */
    @SerializedName("invalid_pt")
    public String mInvalidPoint = null;

    /**
     * ユーザポイント期間（API上では、pt_period）
     */
    @SerializedName("pt_period")
    public String mPointPeriod = null;

    /**
     * 利用可能ユーザポイントを取得する
     *
     * @return 利用可能ユーザポイント
     */
    public String getAvailPoint() {
        // No numeric conversion is done, so a non-numeric value from the server reaches the caller
        // as is.
        return mAvailPoint;
    }

    /**
     * 失効済みユーザポイントを取得する
     *
     * @return 失効済みユーザポイント
     */
    public String getInvalidPoint() {
        return mInvalidPoint;
    }

    /**
     * ユーザポイント期間を取得する
     *
     * @return ユーザポイント期間
     */
    public String getPointPeriod() {
        return mPointPeriod;
    }
}
