package store.history

import app.campaign.model.RegularCampaign

interface StoreHistorySource {
    /**
     * Returns a nullable list, so callers handle null as well as empty.
     */
    suspend fun fetchStoreHistory(): List<RegularCampaign>?
}
