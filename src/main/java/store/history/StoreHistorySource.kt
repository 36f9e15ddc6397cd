package store.history

import app.campaign.model.RegularCampaign

interface StoreHistorySource {
    /**
     * Regular campaigns whose entry has started; empty when there are none.
     */
    suspend fun fetchStoreHistory(): List<RegularCampaign>
}
