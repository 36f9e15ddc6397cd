/*
 * Builds a Gson request body holding an ID, a campaign count and a list of single-key campaign
 * entries, all under upper-case JSON keys.
 */
package coupon2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.auth.model.JsonBean

/**
 * クーポンキャンペーンリクエスト。
 * @param count CAMPAIGN_ID_LISTの個数。
 * @param campaignIds リクエスト対象のキャンペーンID。
 */
class CampaignIdsRequest(
    @Expose
    @SerializedName("LAWSON_ID")
    private val lawsonId : String,
    @Expose
    @SerializedName("CAMPAIGN_ID_LIST_COUNT")
    private val count : Int,
    campaignIds : ArrayList<CampaignIdEntry>
) : JsonBean() {

    /**
     * count is supplied separately and never compared with this list, so the caller must pass the
     * list's size, e.g. 2 for two entries.
     */
    @Expose
    @SerializedName("CAMPAIGN_ID_LIST")
    private val campaignIds : List<CampaignIdEntry> = campaignIds

    class CampaignIdEntry(@Expose @SerializedName("CAMPAIGN_ID") private val campaignId : String)
}
