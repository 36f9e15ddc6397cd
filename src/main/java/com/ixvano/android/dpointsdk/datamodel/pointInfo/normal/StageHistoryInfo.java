/*
 * Holds one stage-history entry that Gson fills from its JSON keys, with the stage code and the
 * start and end dates kept as raw strings; nothing here parses or checks them. Each getter returns
 * null when its key was absent.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.normal;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class StageHistoryInfo {

    /**
     * 現在の dポイントクラブ ステージコード
     */
    @SerializedName("d_stg_code")
    public String mStageCode = null;

    /**
     * 現在ステージ適用開始日
     */
    @SerializedName("d_stg_star_date")
    public String mStageStartDate = null;

    /**
     * 現在ステージ適用終了日
     */
    @SerializedName("d_stg_end_date")
    public String mStageEndDate = null;

    @Nullable
    public String getStageCode() {
        return mStageCode;
    }

    @Nullable
    public String getStageEndDate() {
        return mStageEndDate;
    }

    @Nullable
    public String getStageStartDate() {
        return mStageStartDate;
    }
}
