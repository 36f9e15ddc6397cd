package mileagesource

import app.config2.IntervalInfoParams
import app.mileage2.MileageCampaign

/**
 * Mileage campaigns and the member's entry states saved on the device, with the refresh
 * intervals of the two server lists. The repository's names for the same calls forward to them.
 */
interface MileageCampaignDataSource {
    /** True once the interval has passed, i.e. the list is due to be fetched again. */
    fun hasInterval(intervalInfo: IntervalInfoParams): Boolean
    fun registerInterval(intervalInfo: IntervalInfoParams)
    fun unregisterInterval(intervalInfo: IntervalInfoParams)

    suspend fun findEntry(campaignId: String): MileageCampaign?
    suspend fun findAllEntries(): List<MileageCampaign>
    suspend fun findStatus(campaignId: String): MileageCampaign.EntryState?
    suspend fun saveStatus(entryCompleted: MileageCampaign.EntryState.EntryCompleted)
    suspend fun saveEntries(campaigns: List<MileageCampaign>)
    suspend fun saveStatuses(states: List<MileageCampaign.EntryState>)
    suspend fun clearAll()

    fun isRefreshNeeded(intervalInfo: IntervalInfoParams): Boolean = hasInterval(intervalInfo)
    fun markUpdated(intervalInfo: IntervalInfoParams) = registerInterval(intervalInfo)
    fun invalidate(intervalInfo: IntervalInfoParams) = unregisterInterval(intervalInfo)
    suspend fun findCampaign(campaignId: String): MileageCampaign? = findEntry(campaignId)
    suspend fun loadCampaigns(): List<MileageCampaign> = findAllEntries()
    suspend fun findEntryState(campaignId: String): MileageCampaign.EntryState? = findStatus(campaignId)
    suspend fun saveEntryState(state: MileageCampaign.EntryState.EntryCompleted) = saveStatus(state)
    /** The member's entry states from the status list. */
    suspend fun saveCampaigns(states: List<MileageCampaign.EntryState>) = saveStatuses(states)
    /** The campaign definitions from the campaign list. */
    suspend fun replaceCampaigns(campaigns: List<MileageCampaign>) = saveEntries(campaigns)
    /** After sign-out: nothing of the member's campaigns is kept. */
    suspend fun refreshLatest() = clearAll()
}
