/*
 * Gson response model for a campaign coupon list: a status string, an error message, a count and a
 * list of CampaignCoupon2 items, each with barcode data and three flags. Status and flags stay raw
 * strings and become booleans by comparing with fixed literals. resultCode throws on every read,
 * so callers must use resultCodeString.
 */
package coupon2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.error.ErrorBody

/**
 * キャンペーンクーポン一覧取得レスポンス
 */
class CampaignListResponse : ErrorBody {

    /**
     * API処理ステータス。
     */
    @Expose
    @SerializedName("API_STATUS")
    private var apiStatus : String = ""

    /**
     * True only for the exact string "00"; the empty default, left when API_STATUS is missing,
     * reads as not OK.
     */
    val isApiStatusOk : Boolean
        get() = apiStatus == "00"

    /**
     * エラーメッセージ。
     */
    @Expose
    @SerializedName("ERROR_MESSAGE")
    override var errorMessage : String? = null
        /**
         * The private setter leaves the message writable only inside this class and by Gson, which
         * sets fields by reflection.
         */
        private set

    @Expose
    @SerializedName("LAWSON_ID")
    private var lawsonId : String? = null

    /**
     * キャンペーンクーポン一覧の件数。
     */
    @Expose
    @SerializedName("CAMPAIGN_LIST_COUNT")
    private var count : Int = 0

    /**
     * キャンペーンクーポン一覧。
     */
    @Expose
    @SerializedName("CAMPAIGN_LIST")
    var campaigns : List<CampaignCoupon2>? = null
        /**
         * This is null when CAMPAIGN_LIST is absent, but an empty JSON array gives an empty list.
         */
        private set


    companion object
    class CampaignCoupon2 {

        /**
         * キャンペーンID。
         */
        @Expose
        @SerializedName("CAMPAIGN_ID")
        var campaignId : String? = null
            private set

        /**
         * クーポンバーコード。
         */
        @Expose
        @SerializedName("COUPON_BARCODE")
        var couponBarcode : String? = null
            private set

        /**
         * クーポンバーコード番号。
         */
        @Expose
        @SerializedName("COUPON_BARCODE_NUMBER")
        var couponBarcodeNumber : String? = null
            private set

        /**
         * クーポン取得フラグ。
         */
        @Expose
        @SerializedName("COUPON_GET_FLAG")
        private var couponGetFlag : String? = null

        /**
         * クーポン在庫フラグ。
         */
        @Expose
        @SerializedName("COUPON_STOCK_FLAG")
        private var couponStockFlag : String? = null

        /**
         * クーポン利用フラグ。
         */
        @Expose
        @SerializedName("COUPON_USED_FLAG")
        private var couponUsedFlag : String? = null


        /**
         * Each flag is true only for the string "1"; null, "0" or any other value reads as false.
         */
        val isCouponInStock : Boolean
            get() = couponStockFlag == "1"

        val isCouponGettable : Boolean
            get() = couponGetFlag == "1"

        val isCouponUsed : Boolean
            get() = couponUsedFlag == "1"


        companion object
    }


    override val resultCode : Int
        get() {
            // Every read throws IllegalAccessException, so any caller expecting a numeric code
            // fails at runtime.
            throw IllegalAccessException("API_STATUSは文字列のまま扱う")
        }

    /**
     * Returns the raw status, which is empty when the response lacked API_STATUS.
     */
    override val resultCodeString : String
        get() = apiStatus
}
