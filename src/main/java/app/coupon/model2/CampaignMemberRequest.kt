package app.coupon.model2

import app.auth.model.JsonBean
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c

/**
 * Only lawsonId is required; the other three may be null. Serialized through JsonBean.
 */
class CampaignMemberRequest(
    @c("LAWSON_ID")
    @a_2
    private val lawsonId: String,
    @c("MEMBER_ID")
    @a_2
    private val memberId: String?,
    @c("LAST_CAMPAIGN_ID")
    @a_2
    private val lastCampaignId: String?,
    @c("LAST_TRADING_ID")
    @a_2
    private val lastTradingId: String?
) : JsonBean()
