/*
 * Declares the suspend calls for mileage campaigns: fetching one campaign or all of them, toggling
 * notifications and push, getting a my-page token, and updating a campaign.
 */
package app.mileage

import app.mileage2.MileageCampaign
import mileage.MileageCampaignStatusException
import app.error.ConnectionException
import app.error.ServerErrorException
import java.net.MalformedURLException
import java.net.URISyntaxException
import jp.co.lorrovia.domain.scenes.mileagecampaign.value.MileageCampaignMyPageToken

interface MileageCampaignApi {
    suspend fun fetchCampaign(id: String): MileageCampaign?

    suspend fun setNotificationEnabled(enabled: Boolean)

    /**
     * Declares connection and URL-building exceptions for Java callers, and may also return null.
     */
    @Throws(ConnectionException::class, MalformedURLException::class, URISyntaxException::class)
    suspend fun getMyPageToken(id: String?): MileageCampaignMyPageToken?

    suspend fun setPushEnabled(enabled: Boolean)

    suspend fun fetchCampaigns(): List<MileageCampaign>

    suspend fun fetchLatestCampaign()

    /**
     * Declares server-error and campaign-status exceptions for Java callers. The result may be
     * null.
     */
    @Throws(ServerErrorException::class, MileageCampaignStatusException::class)
    suspend fun updateCampaign(campaign: MileageCampaign): MileageCampaign?

    companion object
}
