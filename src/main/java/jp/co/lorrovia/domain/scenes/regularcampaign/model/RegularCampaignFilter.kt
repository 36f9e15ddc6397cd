/*
 * Returns the repository's reached campaigns whose entry start date is set and is at or before the
 * current time. Campaigns with no start date are dropped, and the current time is read again for
 * each element.
 */
package jp.co.lorrovia.domain.scenes.regularcampaign.model

import repository.CampaignRepository
import app.campaign.model.RegularCampaign
import store.history.StoreHistorySource
import javax.inject.Inject
import java.time.OffsetDateTime

class RegularCampaignFilter @Inject constructor(
    private val localDataSource: CampaignRepository
): StoreHistorySource {

    override suspend fun fetchStoreHistory(): List<RegularCampaign> {
        val regularCampaigns = localDataSource.fetchReachedCampaigns()
        return regularCampaigns.filter {
            val now = OffsetDateTime.now()
            it.entryStartDate != null && !now.isBefore(it.entryStartDate)
        }
    }
}
