/*
 * Maps the legacy stage block, a current stage code and a membership division. Both are left as
 * raw strings; unlike CommonStageInfo, the code is not turned into an enum or checked.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.legacy;

import com.google.gson.annotations.SerializedName;

/**
 * ポイント照会API/ポイント情報単位/ステージ情報
 */
public class StageInfoLegacy {

    /**
     * 現ｄステージコード（API上では、crnt_d_stg_code）
     */
    @SerializedName("crnt_d_stg_code")
    public String mCurrentDStageCode = null;

    /**
     * ｄポイントクラブ会員区分（API上では、d_pt_memb_div）
     */
    @SerializedName("d_pt_memb_div")
    public String mMemberDivision = null;

    /**
     * 現ｄステージコード
     *
     * @return 現ｄステージコード
     */
    public String getCurrentDStageCode() {
        return mCurrentDStageCode;
    }

    /**
     * ｄポイントクラブ会員区分
     *
     * @return ｄポイント会員区分
     */

    public String getMemberDivision() {
        // Returned exactly as sent, null when d_pt_memb_div is absent.
        return mMemberDivision;
    }
}
