package app.coupon.model2

import app.error.ErrorBody
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c

/**
 * apiStatus stays text: only the exact string "00" counts as success, so "0" fails. Both counts
 * and the coupon list are nullable and may be absent.
 */
data class CampaignCouponBarcodeResultResponse(
    @c("API_STATUS")
    @a_2
    private var apiStatus: String,

    @c("ERROR_MESSAGE")
    @a_2
    private var errorMessageValue: String?,

    @c("LAWSON_ID")
    @a_2
    private var lawsonId: String?,

    @c("MEMBER_ID")
    @a_2
    private var memberId: String?,

    @c("LAST_CAMPAIGN_ID")
    @a_2
    private var lastCampaignId: String?,

    @c("LAST_TRADING_ID")
    @a_2
    private var lastTradingId: String?,

    @c("COUPON_TOTAL_COUNT")
    @a_2
    private var couponTotalCount: Int?,

    @c("FOLLOWING_DATA_FLG")
    @a_2
    var followingDataFlg: String?,

    @c("COUPON_LIST_COUNT")
    @a_2
    private var couponListCount: Int?,

    @c("COUPON_LIST")
    @a_2
    var coupons: List<CampaignCouponBarcodeItem>?,

    @c("SEND_AT")
    @a_2
    private var sendAt: String?
) : ErrorBody {

    /**
     * Result Codeをそのまま文字列で返却
     *
     * クーポンでは ERROR コードが数字ではなく、 "00"のように文字列が返ってくるため、その形をとっている
     */
    override val resultCodeString: String get() {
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
     * Unlike the outer response, every item field is non-null; methodFlg is the only numeric
     * field.
     */
    data class CampaignCouponBarcodeItem(

        @c("CAMPAIGN_ID")
        @a_2
        var campaignId: String,

        @c("GIFT_ID")
        @a_2
        var giftId: String,

        @c("COUPON_CODE")
        @a_2
        var couponCode: String,

        @c("TRADING_ID")
        @a_2
        var tradingId: String,

        @c("CREATE_AT")
        @a_2
        var createAt: String,

        @c("COUPON_BARCODE")
        @a_2
        var couponBarcode: String,

        @c("COUPON_BARCODE_NUMBER")
        @a_2
        var couponBarcodeNumber: String,

        @c("METHOD_FLG")
        @a_2
        var methodFlg: Int
    )

    companion object
}
