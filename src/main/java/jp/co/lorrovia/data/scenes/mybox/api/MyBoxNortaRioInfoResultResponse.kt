/*
 * Models the pay_campaigns response: a list of payment campaign items whose numbers and codes all
 * arrive as strings. MyBoxNortaRioRepository turns each item into a NortaRioInfoItem by parsing
 * payNo and dispOrder and mapping the useFlag and startType codes, and it passes the other
 * optional strings through unchanged. The outer class's only parameter has a default, so a missing
 * pay_campaigns key yields an empty list.
 */
package jp.co.lorrovia.data.scenes.mybox.api

import auth.ResponseTextHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * マイboxで取得する支払いキャンペーンを持つレスポンス
 */
data class MyBoxNortaRioInfoResultResponse(
    @Expose
    @SerializedName("pay_campaigns")
    val payCampaigns: List<MyBoxNortaRioInfoItem> = listOf()
) : ResponseTextHolder() {

    /**
     * Unlike the outer class, no parameter here has a default, so Kotlin generates no no-arg
     * constructor and a missing key is not filled with a default value. The useFlag and startType
     * codes listed below must match the when branches in MyBoxNortaRioRepository, which reject any
     * other value.
     */
    data class MyBoxNortaRioInfoItem(

        /**
         * ペイメントNo
         */
        @Expose
        @SerializedName("pay_no")
        val payNo: String,

        /**
         * 表示順
         */
        @Expose
        @SerializedName("disp_order")
        val dispOrder: String,

        /**
         * ペイメント名
         */
        @Expose
        @SerializedName("pay_name")
        val payName: String,

        /**
         * ペイメントアイコン
         */
        @Expose
        @SerializedName("pay_icon")
        val payIcon: String,

        /**
         * 利用種別
         * 1: 店舗(POS)
         * 2: セルフ(スマホ決済)
         * 3: 両方
         */
        @Expose
        @SerializedName("use_flag")
        val useFlag: String?,

        /**
         * 起動種別（Android）
         * 1: 起動不可
         * 2: ユニバーサルリンク
         * 3: API
         */
        @Expose
        @SerializedName("start_type_android")
        val startType: String?,

        /**
         * 起動時URL（Android）
         */
        @Expose
        @SerializedName("start_url_android")
        val startUrl: String?,

        /**
         * パッケージID（Android）
         */
        @Expose
        @SerializedName("package_id_android")
        val packageId: String?,

        /**
         * アプリトラッキング計測用URL（Android）
         */
        @Expose
        @SerializedName("install_tracking_android")
        val installTrackingUrl: String?,

        /**
         * キャンペーン表示期間(開始)
         */
        @Expose
        @SerializedName("disp_start_date")
        val dispStartDate: String?,

        /**
         * キャンペーン表示期間(終了)
         */
        @Expose
        @SerializedName("disp_end_date")
        val dispEndDate: String?

    )

}
