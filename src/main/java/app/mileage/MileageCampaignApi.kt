package app.mileage

import app.mileage2.MileageCampaign
import mileage.MileageCampaignStatusException as MileageCampaignException
import app.error.ConnectionException as NetworkException
import app.error.ServerErrorException as ServerException
import java.net.MalformedURLException
import java.net.URISyntaxException
import jp.co.lorrovia.domain.scenes.mileagecampaign.value.MileageCampaignMyPageToken

interface MileageCampaignApi {
    /**
     * Single fetches and the list fetch all return nullable results that callers must handle.
     */
    suspend fun fetchCampaign(id: String): MileageCampaign?

    suspend fun setNotificationEnabled(enabled: Boolean)

    /**
     * id may be null; network and URL-building failures are declared for Java callers.
     */
    @Throws(NetworkException::class, MalformedURLException::class, URISyntaxException::class)
    suspend fun getMyPageToken(id: String?): MileageCampaignMyPageToken?

    suspend fun setPushEnabled(enabled: Boolean)

    suspend fun fetchCampaigns(): List<MileageCampaign>

    suspend fun fetchLatestCampaign()

    @Throws(ServerException::class, MileageCampaignException::class)
    suspend fun updateCampaign(campaign: MileageCampaign): MileageCampaign?

    companion object
}
