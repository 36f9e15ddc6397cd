/*
 * Top level of one legacy point-information unit: Gson fills it with the user's own points, the
 * points block, a display flag and stage data, each a nested model or a raw string. Nothing is
 * validated or parsed here, so any part missing from the JSON stays null and callers must check
 * before reading into it.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.legacy;

import com.google.gson.annotations.SerializedName;

/**
 * ポイント照会API/ポイント情報単位
 */
public class PointInfoUnitLegacy {

    /**
     * ユーザポイント情報（API上では、user_pt_info）
     */
    @SerializedName("user_pt_info")
    public UserPointInfo mUserPointInfo = null;

    /**
     * ｄポイント情報（API上では、d_pt_info）
     */
    @SerializedName("d_pt_info")
    public DPointInfoLegacy mDPointInfo = null;

    /**
     * ユーザ情報表示フラグ（API上では、user_info_disp_flg）
     */
    @SerializedName("user_info_disp_flg")
    public String mUserInfoDisplayFlg = null;

    /**
     * ステージ情報（API上では、stg_info）
     */
    @SerializedName("stg_info")
    public StageInfoLegacy mStageInfo = null;

    /**
     * ユーザポイント情報を取得する
     *
     * @return ユーザポイント情報
     */
    public UserPointInfo getUserPointInfo() {
        return mUserPointInfo;
    }

    /**
     * ｄポイント情報を取得する
     *
     * @return ｄポイント情報
     */
    public DPointInfoLegacy getDPointInfo() {
        return mDPointInfo;
    }

    /**
     * ユーザ情報表示フラグを取得する
     *
     * @return ユーザ情報表示フラグ
     */
    public String getUserInfoDisplayFlg() {
        // Kept as a raw string; no value of the flag is interpreted in this class.
        return mUserInfoDisplayFlg;
    }

    /**
     * ステージ情報を取得する
     *
     * @return ステージ情報
     */
    public StageInfoLegacy getStageInfo() {
        return mStageInfo;
    }
}
