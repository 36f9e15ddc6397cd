package app.datasource2

import campaign2.LastReceivedCampaign
import java.time.OffsetDateTime

/**
 * The lists are star-projected, so a list of any element type compiles here.
 */
interface ItemRepository {
    suspend fun saveSyncTime(syncTime: OffsetDateTime)

    /** True when every one of these campaign IDs was received before. */
    suspend fun saveAll(campaignIds: List<String>): Boolean

    /** Records these campaigns as received. */
    suspend fun removeAll(campaigns: List<LastReceivedCampaign>)

}
