package com.ixvano.android.dpointsdk.datamodel.pointInfo.normal;

import g.b.i0;

import j.i.d.e0.c;

/**
 * One entry of the stage history list. StageInfo.isInvalid never looks at these, so any field may
 * be null.
 */
public class StageHistoryInfo {

    /**
     * 現在の dポイントクラブ ステージコード
     */
    @c("d_stg_code")
    public String mStageCode = null;

    /**
     * 現在ステージ適用開始日
     */
    @c("d_stg_star_date")
    public String mStageStartDate = null;

    /**
     * 現在ステージ適用終了日
     */
    @c("d_stg_end_date")
    public String mStageEndDate = null;

    @i0
    public String getStageCode() {
        return mStageCode;
    }

    @i0
    public String getStageEndDate() {
        return mStageEndDate;
    }

    @i0
    public String getStageStartDate() {
        return mStageStartDate;
    }
}
