/*
 * Room-backed DataRepository for campaigns the user has read, working through
 * LaxDatabase.campaignDao. exists looks up a row by campaign id. save inserts one
 * ReadCampaignEntity with its display dates formatted as yyyyMMddHHmmss strings. saveTimestamp
 * hands deleteExpired a cutoff set three months before the given time, using the same steps as
 * CampaignItemStorage.saveSyncTime.
 */
package jp.co.lorrovia.data.scenes.campaign.storage

import campaign2.ReadCampaign
import app.datasource2.DataRepository
import javax.inject.Inject
import jp.co.lorrovia.data.scenes.campaign.storage.room.ReadCampaignEntity
import jp.co.lorrovia.data.storage.room.LaxDatabase
import jp.co.lorrovia.utils.DateHolder
import java.time.OffsetDateTime

class CampaignSingleItemStorage @Inject constructor(private val db: LaxDatabase) : DataRepository {

    /**
     * Returns true when findByCampaignId gives back any row, so duplicate rows for one id still
     * count as a single yes.
     */
    override suspend fun exists(id: String): Boolean = db.campaignDao.findByCampaignId(id) != null

    override suspend fun save(entry: ReadCampaign) {
        // A null start or end date stays null in the row, because formatOrNull is used rather than
        // a formatter that throws.
        db.campaignDao.insert(ReadCampaignEntity(id = 0,
                                                      campaignId = entry.campaignId,
                                                      campaignType = entry.campaignType,
                                                      dispStartDate = DateHolder.DateTimeUtils.formatOrNull("yyyyMMddHHmmss", entry.startDate),
                                                      dispEndDate = DateHolder.DateTimeUtils.formatOrNull("yyyyMMddHHmmss", entry.endDate),
                                                      createdAt = OffsetDateTime.now(),
                                                      updatedAt = OffsetDateTime.now()))
    }

    override suspend fun saveTimestamp(timestamp: OffsetDateTime) {
        // The cutoff is three calendar months back, with the day clamped in shorter months, in the
        // same text format as the stored dates.
        val expiredBefore = DateHolder.DateTimeUtils.formatOrNull("yyyyMMddHHmmss", timestamp.plusMonths(-3))
        // A null cutoff skips deletion, so no rows are removed on that call.
        if (expiredBefore != null) {
            db.campaignDao.deleteExpired(expiredBefore)
        }
    }
}
