/*
 * Request body serialized by Gson with uppercase keys, sending campaign IDs together with an
 * access token and two session identifiers.
 */
package app.belrarix

import app.auth.model.JsonBean
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The caller supplies campaignIdListCount separately; the code does not derive it from the list's
 * size.
 */
class BelraRixRequest(
	@Expose @SerializedName("ACCESS_TOKEN") private val accessToken: String,
	@Expose @SerializedName("SID") private val sid: String,
	@Expose @SerializedName("SID2") private val sid2: String,
	@Expose @SerializedName("CAMPAIGN_ID_LIST_COUNT") private val campaignIdListCount: Int,
	@Expose @SerializedName("CAMPAIGN_ID_LIST") private val campaignIdList: ArrayList<CampaignIdItem>
) : JsonBean() {

	/**
	 * Each item wraps one campaign ID under the CAMPAIGN_ID key.
	 */
	class CampaignIdItem(
		@Expose @SerializedName("CAMPAIGN_ID") private val campaignId: String
	)
}
