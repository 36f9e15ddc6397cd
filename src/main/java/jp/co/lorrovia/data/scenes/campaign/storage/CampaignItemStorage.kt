/*
 * Room-backed ItemRepository for last-received campaign notices, working through
 * LaxDatabase.campaignNoticeDao. saveAll returns the DAO's answer to whether every given campaign
 * id exists. removeAll inserts one row per LastReceivedCampaign, with start and end dates
 * formatted as yyyyMMddHHmmss strings. saveSyncTime passes deleteExpired a cutoff in the same
 * format, set three months before the given time.
 */
package jp.co.lorrovia.data.scenes.campaign.storage

import campaign2.LastReceivedCampaign
import app.datasource2.ItemRepository
import javax.inject.Inject
import jp.co.lorrovia.data.scenes.campaign.storage.room.LastReceivedCampaignEntity
import jp.co.lorrovia.data.storage.room.LaxDatabase
import jp.co.lorrovia.utils.DateHolder
import java.time.OffsetDateTime

class CampaignItemStorage @Inject constructor(private val db: LaxDatabase) : ItemRepository {
    override suspend fun saveAll(entries: List<String>): Boolean {
        // The ids are copied into a new ArrayList before the call, so the caller's list is not
        // handed to the DAO.
        return db.campaignNoticeDao.allCampaignsExist(ArrayList(entries))
    }

    override suspend fun removeAll(entries: List<LastReceivedCampaign>) {
        // createdAt and updatedAt each call now() on their own, so the two can differ slightly
        // within a row.
        db.campaignNoticeDao.insertAll(entries.mapTo(ArrayList()) { entity ->
            LastReceivedCampaignEntity(id = 0,
                                       campaignId = entity.campaignId,
                                       campaignType = entity.campaignType,
                                       dispStartDate = DateHolder.DateTimeUtils.formatOrNull("yyyyMMddHHmmss", entity.startDate),
                                       dispEndDate = DateHolder.DateTimeUtils.formatOrNull("yyyyMMddHHmmss", entity.endDate),
                                       createdAt = OffsetDateTime.now(),
                                       updatedAt = OffsetDateTime.now()
            )
        })
    }

    override suspend fun saveSyncTime(timestamp: OffsetDateTime) {
        // plusMonths clamps the day to the end of a shorter month, so a 31st becomes the 30th when
        // the target month has 30 days. The fixed-width yyyyMMddHHmmss strings sort the same way
        // as text and as time.
        val expiredBefore = DateHolder.DateTimeUtils.formatOrNull("yyyyMMddHHmmss", timestamp.plusMonths(-3))
        // If formatting fails and returns null, nothing is deleted for this call.
        if (expiredBefore != null) {
            db.campaignNoticeDao.deleteExpired(expiredBefore)
        }
    }
}
