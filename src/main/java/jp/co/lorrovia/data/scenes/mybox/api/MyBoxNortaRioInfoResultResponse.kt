package jp.co.lorrovia.data.scenes.mybox.api

import auth.ResponseTextHolder
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c

/**
 * マイboxで取得する支払いキャンペーンを持つレスポンス
 */
data class MyBoxNortaRioInfoResultResponse(
    @a_2
    @c("pay_campaigns")
    val payCampaigns: List<MyBoxNortaRioInfoItem> = listOf()
) : ResponseTextHolder() {

    /**
     * The numeric fields arrive as text. The repository runs payNo and dispOrder through toInt(),
     * so non-numeric values fail there. useFlag and startType are nullable here, but the mapping
     * accepts only "1" to "3" and throws IllegalStateException for null or any other value.
     */
    data class MyBoxNortaRioInfoItem(

        /**
         * ペイメントNo
         */
        @a_2
        @c("pay_no")
        val payNo: String,

        /**
         * 表示順
         */
        @a_2
        @c("disp_order")
        val dispOrder: String,

        /**
         * ペイメント名
         */
        @a_2
        @c("pay_name")
        val payName: String,

        /**
         * ペイメントアイコン
         */
        @a_2
        @c("pay_icon")
        val payIcon: String,

        /**
         * 利用種別
         * 1: 店舗(POS)
         * 2: セルフ(スマホ決済)
         * 3: 両方
         */
        @a_2
        @c("use_flag")
        val useFlag: String?,

        /**
         * 起動種別（Android）
         * 1: 起動不可
         * 2: ユニバーサルリンク
         * 3: API
         */
        @a_2
        @c("start_type_android")
        val startType: String?,

        /**
         * 起動時URL（Android）
         */
        @a_2
        @c("start_url_android")
        val startUrl: String?,

        /**
         * パッケージID（Android）
         */
        @a_2
        @c("package_id_android")
        val packageId: String?,

        /**
         * アプリトラッキング計測用URL（Android）
         */
        @a_2
        @c("install_tracking_android")
        val installTrackingUrl: String?,

        /**
         * キャンペーン表示期間(開始)
         */
        @a_2
        @c("disp_start_date")
        val dispStartDate: String?,

        /**
         * キャンペーン表示期間(終了)
         */
        @a_2
        @c("disp_end_date")
        val dispEndDate: String?

    )

}
