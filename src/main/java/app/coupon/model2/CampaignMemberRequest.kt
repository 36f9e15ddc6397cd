/*
 * Request body naming a member and, optionally, the last campaign and trading ids; JsonBean
 * serializes its four exposed fields, omitting null ones by Gson's default.
 */
package app.coupon.model2

import app.auth.model.JsonBean
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CampaignMemberRequest(
    @SerializedName("LAWSON_ID")
    @Expose
    private val lawsonId: String,
    @SerializedName("MEMBER_ID")
    @Expose
    private val memberId: String?,
    @SerializedName("LAST_CAMPAIGN_ID")
    @Expose
    private val lastCampaignId: String?,
    @SerializedName("LAST_TRADING_ID")
    @Expose
    private val lastTradingId: String?
) : JsonBean()
