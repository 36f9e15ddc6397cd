/*
 * Request body for a coupon entry. It carries four required, non-null IDs, and Gson serializes
 * each one under the upper-case key given by its SerializedName.
 */
package app.coupon.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.data.scenes.coupon.api.CouponRequest

class CouponEntryRequest(
    @Expose
    @SerializedName("LAWSON_ID")
    private val lawsonId: String,
    @Expose
    @SerializedName("KAI_ID")
    private val kaiId: String,
    /**
     * キャンペーンID
     */
    @Expose
    @SerializedName("CAMPAIGN_ID")
    private val campaignId: String,
    @Expose
    @SerializedName("GROUP_ID")
    private val groupId: String
) : CouponRequest()
