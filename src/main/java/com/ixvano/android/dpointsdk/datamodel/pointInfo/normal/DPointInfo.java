/*
 * Models the points summary of the response: a share flag, the total, an expiry period and a list
 * of per-kind point entries, all filled by Gson. Getters return the raw values. isInvalid decides
 * whether the summary is usable by requiring the total and at least two entries, then handing each
 * entry's check to CommonDPointInfo.isInvalid.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.normal;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * ｄポイント情報(ｄポイント情報)
 */
public class DPointInfo {

    /**
     * API上では、pt_share_flag.
     */
    @SerializedName("pt_share_flag")
    public String mPointShareFlag = null;

    /**
     * API上では、total_d_pt.
     */
    @SerializedName("total_d_pt")
    public String mTotalDPoint = null;

    /**
     * API上では、invalidate_pt_period.
     */
    @SerializedName("invalidate_pt_period")
    public String mInvalidatePointPeriod = null;

    /**
     * API上では、com_d_pt_info_list.
     */
    @SerializedName("com_d_pt_info_list")
    public List<CommonDPointInfo> mCommonDPointInfoList = null;

    /**
     * ポイントシェア状態を取得する
     *
     * @return pt_share_flag
     */
    @Nullable
    public String getPointShareFlag() {
        return mPointShareFlag;
    }

    /**
     * 利用可能ｄポイント合計値を取得する.
     *
     * @return ｄポイント合計
     */
    @Nullable
    public String getTotalDPoint() {
        return mTotalDPoint;
    }

    /**
     * ポイント有効期間を取得する.
     *
     * @return ポイント有効期間
     */
    @Nullable
    public String getInvalidatePointPeriod() {
        return mInvalidatePointPeriod;
    }

    /**
     * ｄポイント情報を取得する.
     *
     * @return ｄポイント情報
     */
    @Nullable
    public List<CommonDPointInfo> getCommonDPointInfoList() {
        return mCommonDPointInfoList;
    }

    /**
     * Each check returns at its first failure, so later ones assume the earlier fields are
     * present.
     */
    public boolean isInvalid() {
        //必須チェック
        //利用可能ポイント配下（通常＋限定必須）がnullの場合
        //→パースエラー表示
        if (mTotalDPoint == null) {
            return true;
        }
        if (mCommonDPointInfoList == null) {
            return true;
        }

        //利用可能ポイント合計値<通常/限定>が2件ない場合
        //→エラー
        if (mCommonDPointInfoList.size() < 2) {
            // At least two entries are required; e.g. a list with only one well-formed entry is
            // invalid. The entries' divisions are not compared, so two entries of the same
            // division still pass.
            return true;
        }

        //利用可能ポイント配下のデータチェック
        for (final CommonDPointInfo check : mCommonDPointInfoList) {
            // An entry fails when its total is null or when any of its expired-point items fails
            // its own check.
            if (check.isInvalid()) {
                return true;
            }
        }

        return false;
    }
}
