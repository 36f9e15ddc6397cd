package coupon2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jp.co.lorrovia.data.scenes.coupon.api.CouponRequest

/**
 * クーポンキャンペーンリクエスト。
 * @param campaignId キャンペーンID。
 */
class CouponCampaignRequest(
    @Expose
    @SerializedName("LAWSON_ID")
    private val lawsonId : String,
    @Expose
    @SerializedName("CAMPAIGN_ID")
    private val campaignId : String
) : CouponRequest()
