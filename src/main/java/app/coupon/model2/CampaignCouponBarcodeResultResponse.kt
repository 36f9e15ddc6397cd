/*
 * Maps a coupon barcode API response, keyed by upper-case JSON names, onto ErrorBody so callers
 * read its status as a string. Success means API_STATUS is exactly "00". The numeric resultCode
 * always throws, so generic error handling must use resultCodeString instead. The COUPON_LIST
 * entries are parsed into nested barcode items.
 */
package app.coupon.model2

import app.error.ErrorBody
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CampaignCouponBarcodeResultResponse(
    @SerializedName("API_STATUS")
    @Expose
    private var apiStatus: String,

    @SerializedName("ERROR_MESSAGE")
    @Expose
    private var errorMessageValue: String?,

    @SerializedName("LAWSON_ID")
    @Expose
    private var lawsonId: String?,

    @SerializedName("MEMBER_ID")
    @Expose
    private var memberId: String?,

    @SerializedName("LAST_CAMPAIGN_ID")
    @Expose
    private var lastCampaignId: String?,

    @SerializedName("LAST_TRADING_ID")
    @Expose
    private var lastTradingId: String?,

    @SerializedName("COUPON_TOTAL_COUNT")
    @Expose
    private var couponTotalCount: Int?,

    @SerializedName("FOLLOWING_DATA_FLG")
    @Expose
    var followingDataFlg: String?,

    @SerializedName("COUPON_LIST_COUNT")
    @Expose
    private var couponListCount: Int?,

    @SerializedName("COUPON_LIST")
    @Expose
    var coupons: List<CampaignCouponBarcodeItem>?,

    @SerializedName("SEND_AT")
    @Expose
    private var sendAt: String?
) : ErrorBody {

    /**
     * Result Codeをそのまま文字列で返却
     *
     * クーポンでは ERROR コードが数字ではなく、 "00"のように文字列が返ってくるため、その形をとっている
     */
    override val resultCodeString: String get() {
        // Returned unchanged, so a leading zero as in "00" is kept, which an Int would drop.
        return this.apiStatus
    }

    /**
     * エラーメッセージを返却
     */
    override val errorMessage: String? get() {
        return this.errorMessageValue
    }

    /**
     * クーポンはERRORCODE が文字列なのでこの関数ではなくgetResultCodeStringを使って対応すること
     */
    override val resultCode: Int get() {
        // IllegalAccessException is a checked Java exception; Kotlin lets a getter throw it
        // without declaring it, so callers get no compile-time warning.
        throw IllegalAccessException("クーポンのレスポンスコードは文字列のまま扱う")
    }

    /**
     * 成功したかどうかのBoolean
     */
    fun isSuccess(): Boolean {
        // ==で比較
        return this.apiStatus == "00"
    }
    /**
     * One barcode coupon from COUPON_LIST. Every field is non-null in Kotlin's types, but Gson
     * sets fields reflectively, so a missing key can still leave one null.
     */
    data class CampaignCouponBarcodeItem(

        @SerializedName("CAMPAIGN_ID")
        @Expose
        var campaignId: String,

        @SerializedName("GIFT_ID")
        @Expose
        var giftId: String,

        @SerializedName("COUPON_CODE")
        @Expose
        var couponCode: String,

        @SerializedName("TRADING_ID")
        @Expose
        var tradingId: String,

        @SerializedName("CREATE_AT")
        @Expose
        var createAt: String,

        @SerializedName("COUPON_BARCODE")
        @Expose
        var couponBarcode: String,

        @SerializedName("COUPON_BARCODE_NUMBER")
        @Expose
        var couponBarcodeNumber: String,

        @SerializedName("METHOD_FLG")
        @Expose
        var methodFlg: Int
    )

    companion object
}
