/*
 * Holds the fields of a coupon ticket response, read by Gson from upper-case JSON keys, and
 * exposes some of them through CouponMetadata. Every field is a private var with a default value.
 * Because the class has a no-argument constructor, keys missing from the JSON keep those defaults:
 * null, 0 for USE_POINT, or "01" for APPLI_KIND. Each override returns exactly one field, and the
 * pairing does not follow the names. For example, barcode returns EXECUTE_AT and startDate returns
 * BARCODE_NO.
 */
package coupon.ticket

import app.coupon.state.CouponMetadata
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.data.scenes.coupon.api.CouponMessageResponse

class CouponTicketResponse : CouponMessageResponse(), CouponMetadata {
    @Expose
    @SerializedName("QR_NO")
    private var qrNo: String? = null

    @Expose
    @SerializedName("LAWSON_ID")
    private var lawsonId: String? = null

    @Expose
    @SerializedName("MEMBER_ID")
    private var memberId: String? = null

    @Expose
    @SerializedName("REQUEST_NO")
    private var requestNo: String? = null

    @Expose
    @SerializedName("DEAL_ID")
    private var dealId: String? = null

    @Expose
    @SerializedName("COUPON_CODE")
    private var couponCode: String? = null

    @Expose
    @SerializedName("TICKET_METHOD")
    private var ticketMethod: String? = null

    @Expose
    @SerializedName("BARCODE_NO")
    private var barcodeNo: String? = null

    @Expose
    @SerializedName("BARCODE_NO2")
    private var barcodeNo2: String? = null

    @Expose
    @SerializedName("TICKET_LIMIT_DATE")
    private var ticketLimitDate: String? = null

    @Expose
    @SerializedName("BIRTHDAY")
    private var birthday: String? = null

    @Expose
    @SerializedName("LAWSON_CARD_FLG")
    private var lawsonCardFlg: String? = null

    @Expose
    @SerializedName("CASH_CREDIT_FLG")
    private var cashCreditFlg: String? = null

    /**
     * Nullable, so a response without AVAILABLE_POINT leaves null, and sortOrder then returns
     * null.
     */
    @Expose
    @SerializedName("AVAILABLE_POINT")
    private var availablePoint: Int? = null

    /**
     * Non-null Int defaulting to 0; caution returns it, so a response without USE_POINT reports a
     * caution of 0.
     */
    @Expose
    @SerializedName("USE_POINT")
    private var usePoint: Int = 0

    @Expose
    @SerializedName("SEND_TIME")
    private var sendTime: String? = null

    @Expose
    @SerializedName("EXECUTE_AT")
    private var executeAt: String? = null

    @Expose
    @SerializedName("CAMPAIGN_ID")
    private var campaignId: String? = null

    @Expose
    @SerializedName("COUPON_DISPLAY_START_AT")
    private var couponDisplayStartAt: String? = null

    @Expose
    @SerializedName("COUPON_DISPLAY_END_AT")
    private var couponDisplayEndAt: String? = null

    @Expose
    @SerializedName("REQUEST_RESULT")
    private var requestResult: String? = null

    /**
     * 付与可能ポイント符号
     */
    @Expose
    @SerializedName("AVAILABLE_POINT_SIGN")
    private var availablePointSign: String? = null

    /**
     * 申し込み種別<br></br>
     * APPLI_KIND(申し込み種別)
     */
    @Expose
    @SerializedName("APPLI_KIND")
    private var appliKind: String = "01"

    /**
     * sortOrder is the available point count as parsed, with no ordering or range applied here.
     */
    override val sortOrder: Int? get() {
        return availablePoint
    }

    /**
     * barcode returns EXECUTE_AT rather than either barcode number; BARCODE_NO is read through
     * startDate and BARCODE_NO2 through imageUrl.
     */
    override val barcode: String? get() {
        return executeAt
    }

    override val imageUrl: String? get() {
        return barcodeNo2
    }

    /**
     * title returns AVAILABLE_POINT_SIGN, the point sign field, not a display title.
     */
    override val title: String? get() {
        return availablePointSign
    }

    override val subtitle: String? get() {
        return ticketLimitDate
    }

    /**
     * caution is the only override typed as non-null Int, matching the non-null usePoint it
     * returns.
     */
    override val caution: Int get() {
        return usePoint
    }

    override val description: String? get() {
        return dealId
    }

    /**
     * category returns REQUEST_NO, and description above returns DEAL_ID; both stay null when the
     * response lacks them.
     */
    override val category: String? get() {
        return requestNo
    }

    override val startDate: String? get() {
        return barcodeNo
    }

    /**
     * endDate returns COUPON_CODE, not a date field; TICKET_LIMIT_DATE is read through subtitle
     * instead.
     */
    override val endDate: String? get() {
        return couponCode
    }

    /**
     * An empty companion lets other code attach extension members as
     * CouponTicketResponse.Companion functions.
     */
    companion object
}
