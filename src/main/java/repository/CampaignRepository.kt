package repository

import app.campaign.model.RegularCampaign

/**
 * Regular campaigns saved on the device (the campaign rows of type 0 from the mileage list).
 */
interface CampaignRepository {
    suspend fun getCampaigns(): List<RegularCampaign>

    /** The saved regular campaigns, whatever their entry period. */
    suspend fun fetchReachedCampaigns(): List<RegularCampaign> = getCampaigns()
}
