/*
 * Suspending storage contract for ReadCampaign records, campaign ID existence checks and a
 * timestamp.
 */
package app.datasource2

import campaign2.ReadCampaign
import java.time.OffsetDateTime

interface DataRepository {
    suspend fun save(campaign: ReadCampaign)
    suspend fun exists(campaignId: String): Boolean
    suspend fun saveTimestamp(timestamp: OffsetDateTime)
}
