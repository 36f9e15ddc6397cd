/*
 * Models the stage section: a list of common stage entries, a value read from d_stg_hist_info_cnt,
 * and a list of history entries, all filled by Gson. isInvalid judges only the common list; the
 * history list and the other value are not checked.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.normal;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StageInfo {
    /**
     * 共通ステージ情報リスト
     */
    @SerializedName("com_stg_info_list")
    public List<CommonStageInfo> mCommonStageInfoList = null;

    /**
     * 現在の dポイントクラブ ステージコード
     */
    @SerializedName("d_stg_hist_info_cnt")
    public String mCurrentDStageCode = null;


    @SerializedName("d_stg_hist_info_list")
    public List<StageHistoryInfo> mStageHistoryInfoList = null;

    /** コンストラクタ */
    public StageInfo() {
    }

    /**
     * インスタンスが有効か判定します。
     * @return true:無効なデータが含まれています。 false:すべてのデータが揃っています。
     */
    public boolean isInvalid() {
        /**
         * 共通ステージ情報リスト
         * ステージ情報は3つ以上が必須です。
         */
        if (mCommonStageInfoList == null) {
            return true;
        }

        // Fewer than three entries fails: for example, a list of two returns true even if both
        // entries are valid.
        if (mCommonStageInfoList.size() < 3) {
            return true;
        }

        // Returns at the first entry whose own isInvalid reports true; later entries are not
        // examined.
        for (CommonStageInfo commonStageInfo : mCommonStageInfoList) {
            if (commonStageInfo.isInvalid()) {
                return true;
            }
        }

        return false;
    }

    @Nullable
    public List<CommonStageInfo> getCommonStageInfoList() {
        return mCommonStageInfoList;
    }

    @Nullable
    public String getCurrentDStageCode() {
        return mCurrentDStageCode;
    }

    @Nullable
    public List<StageHistoryInfo> getStageHistoryInfoList() {
        return mStageHistoryInfoList;
    }
}
