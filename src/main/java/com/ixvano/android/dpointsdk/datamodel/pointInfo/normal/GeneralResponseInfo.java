package com.ixvano.android.dpointsdk.datamodel.pointInfo.normal;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * 汎用レスポンス情報
 */
public class GeneralResponseInfo {

    /**
     * 汎用ID（API上では、generalid）
     * <p>
     * Ｇ００１：（選択式ポイント上限利用サービス）ポイント上限設定ステータス
     * <p>
     * Ｇ００２：（選択式ポイント上限利用サービス）ポイント上限値
     * <p>
     * Ｇ００３：（選択式ポイント上限利用サービス）ポイント上限一時解除状態
     * <p>
     * Ｇ００４：（選択式ポイント上限利用サービス）一時解除有効開始日時
     * <p>
     * Ｇ００５：（選択式ポイント上限利用サービス）一時解除状態継続時間
     */
    @SerializedName("generalid")
    public String mGeneralId = null;

    /**
     * APIでは generalvalue.
     */
    @SerializedName("generalvalue")
    public String mGeneralValue = null;

    /**
     * 汎用IDを取得する.
     *
     * @return 汎用ID
     */
    @Nullable
    public String getGeneralId() {
        // One id/value pair. GeneralResponseInfoParser collects these into a map keyed by id.
        return mGeneralId;
    }

    /**
     * 汎用値を取得する.
     *
     * @return 汎用値
     */
    @Nullable
    public String getGeneralValue() {
        return mGeneralValue;
    }
}
