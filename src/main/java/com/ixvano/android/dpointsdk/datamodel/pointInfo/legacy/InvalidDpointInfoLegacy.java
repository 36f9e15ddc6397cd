/*
 * Maps one expired-points entry of the legacy response, an amount and its period, both kept as raw
 * strings. It serves them through the PointInfoViews.InvalidDpoint view, so callers can read it
 * the same way as other expired-point models.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.legacy;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.ixvano.android.dpointsdk.datamodel.pointInfo.PointInfoViews;

public class InvalidDpointInfoLegacy implements PointInfoViews.InvalidDpoint{

    /**
     *  失効ｄポイント（API上では、invalid_d_pt）
     */
    @SerializedName("invalid_d_pt")
    public String mInvalidDpoint = null;

    /**
     * 失効ｄポイント期間（API上では、invalid_d_pt_period）
     */
    @SerializedName("invalid_d_pt_period")
    public String mInvalidDpointPeriod = null;

    /**
     * 失効ｄポイントを取得する
     *
     * @return 失効ｄポイント
     */
    @Override
    public @Nullable String getInvalidDpoint() {
        // Null when invalid_d_pt was missing from the JSON; no numeric check is made.
        return mInvalidDpoint;
    }

    /**
     * 失効ｄポイント期間を取得する
     *
     * @return 失効ｄポイント期間
     */

    @Override
    public @Nullable String getInvalidDpointPeriod() {
        return mInvalidDpointPeriod;
    }
}
