/*
 * Carries the fields of a coupon ticket request, each marked @Expose with an upper-case JSON name
 * so that a Gson set to honour Expose writes them under those keys. It extends
 * CouponApplicationRequest. Seven constructor values are non-null, while the request number and
 * deal id may be null.
 */
package coupon.ticket

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.data.scenes.coupon.api.CouponApplicationRequest

class CouponTicketRequest(
    @Expose
    @SerializedName("LAWSON_ID")
    private val lawsonId: String,
    @Expose
    @SerializedName("MEMBER_ID")
    private val memberId: String,
    @Expose
    @SerializedName("REQUEST_NO")
    private val requestNo: String?,
    @Expose
    @SerializedName("DEAL_ID")
    private val dealId: String?,
    @Expose
    @SerializedName("COUPON_CODE")
    private val couponCode: String,
    @Expose
    @SerializedName("TICKET_METHOD")
    private val ticketMethod: String,
    @Expose
    @SerializedName("BIRTHDAY")
    private val birthday: String,
    @Expose
    @SerializedName("LAWSON_CARD_FLG")
    private val lawsonCardFlg: String,
    @Expose
    @SerializedName("CASH_CREDIT_FLG")
    private val cashCreditFlg: String
) : CouponApplicationRequest() {
    /**
     * This field and the three below are not constructor parameters and are declared as val with
     * null, so this class gives no way to change them.
     */
    @Expose
    @SerializedName("QR_NO")
    private val qrNo: String? = null

    @Expose
    @SerializedName("CAMPAIGN_ID")
    private val campaignId: String? = null

    @Expose
    @SerializedName("COUPON_DISPLAY_START_AT")
    private val couponDisplayStartAt: String? = null

    @Expose
    @SerializedName("COUPON_DISPLAY_END_AT")
    private val couponDisplayEndAt: String? = null

    /**
     * An empty companion lets other code attach extension members as CouponTicketRequest.Companion
     * functions.
     */
    companion object
}
