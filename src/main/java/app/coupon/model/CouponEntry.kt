/*
 * Gson model for a coupon entry response. The campaign and group IDs implement CouponIdentity, and
 * the other four exposed fields are private.
 */
package app.coupon.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.data.scenes.coupon.api.CouponResponse
import app.coupon.state.CouponIdentity

class CouponEntry : CouponResponse(), CouponIdentity {
    @Expose
    @SerializedName("CAMPAIGN_ID")
    override var campaignId: String? = null

    @Expose
    @SerializedName("GROUP_ID")
    override var groupId: String? = null

    /**
     * The class never assigns these private fields, so they are set only through Gson's
     * reflection.
     */
    @SerializedName("LAWSON_ID")
    @Expose
    private var lawsonId: String? = null

    @SerializedName("KAI_ID")
    @Expose
    private var kaiId: String? = null

    @SerializedName("SEND_TIME")
    @Expose
    private var sendTime: String? = null

    @SerializedName("APPLI_KIND")
    @Expose
    private var appliKind: String? = null
}
