package app.coupon.model

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c
import jp.co.lorrovia.data.scenes.coupon.api.CouponResponse
import app.coupon.state.CouponIdentity

/**
 * Every field defaults to null. Only campaignId and groupId are public, because they implement
 * CouponIdentity.
 */
class CouponEntry : CouponResponse(), CouponIdentity {
    @a_2
    @c("CAMPAIGN_ID")
    override var campaignId: String? = null

    @a_2
    @c("GROUP_ID")
    override var groupId: String? = null

    @c("LAWSON_ID")
    @a_2
    private var lawsonId: String? = null

    @c("KAI_ID")
    @a_2
    private var kaiId: String? = null

    @c("SEND_TIME")
    @a_2
    private var sendTime: String? = null

    @c("APPLI_KIND")
    @a_2
    private var appliKind: String? = null
}
