/*
 * Declares the suspend operations for campaign data: loading the sortable CampaignItem list with a
 * nullable Throwable beside it, unread and notification state, code checks, saving and refresh.
 */
package jp.co.lorrovia.domain.scenes.campaign

import campaign2.ReadCampaign

interface CampaignRepository {
    suspend fun loadCampaigns(forceRefresh: Boolean, showAll: Boolean): Pair<List<CampaignItem>, Throwable?>
    suspend fun hasUnreadCampaigns(): Boolean
    suspend fun setNotificationEnabled(enabled: Boolean)
    suspend fun isCampaignCodeValid(campaignCode: String): Boolean
    suspend fun saveCampaign(item: ReadCampaign)
    suspend fun refreshCampaigns()

    companion object
}
