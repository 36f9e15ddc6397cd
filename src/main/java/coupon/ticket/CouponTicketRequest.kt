package coupon.ticket

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c
import jp.co.lorrovia.data.scenes.coupon.api.CouponApplicationRequest

/**
 * Only requestNo and dealId may be null; lawsonId, memberId, couponCode, ticketMethod, birthday
 * and both flags must be given.
 */
class CouponTicketRequest(
    @a_2
    @c("LAWSON_ID")
    private val lawsonId: String,
    @a_2
    @c("MEMBER_ID")
    private val memberId: String,
    @a_2
    @c("REQUEST_NO")
    private val requestNo: String?,
    @a_2
    @c("DEAL_ID")
    private val dealId: String?,
    @a_2
    @c("COUPON_CODE")
    private val couponCode: String,
    @a_2
    @c("TICKET_METHOD")
    private val ticketMethod: String,
    @a_2
    @c("BIRTHDAY")
    private val birthday: String,
    @a_2
    @c("LAWSON_CARD_FLG")
    private val lawsonCardFlg: String,
    @a_2
    @c("CASH_CREDIT_FLG")
    private val cashCreditFlg: String
) : CouponApplicationRequest() {
    /**
     * These four are not constructor parameters and start as null, so every instance built here
     * carries null for them.
     */
    @a_2
    @c("QR_NO")
    private val qrNo: String? = null

    @a_2
    @c("CAMPAIGN_ID")
    private val campaignId: String? = null

    @a_2
    @c("COUPON_DISPLAY_START_AT")
    private val couponDisplayStartAt: String? = null

    @a_2
    @c("COUPON_DISPLAY_END_AT")
    private val couponDisplayEndAt: String? = null

    companion object
}
