/*
 * Keeps campaign notices in the local database and tracks their read state through an interval
 * checker. Save and replace calls turn each campaign into an entity with toEntity before handing
 * the list to the DAO. getNotices returns whatever the DAO gives, with no conversion back. The
 * read, mark and delete calls only pass their interval parameters to the checker and never touch
 * database rows.
 */
package app.midetia

import app.config2.IntervalInfoParams
import app.di.provider.IntervalChecker
import campaign.model.Campaign
import jp.co.lorrovia.data.scenes.midetia.storage.room.MideTiaCampaignEntity
import jp.co.lorrovia.data.storage.room.LaxDatabase
import jp.co.lorrovia.utils.DateHolder
import notices.NoticeLocalDataSource
import java.time.OffsetDateTime
import javax.inject.Inject

class MideTiaRepository @Inject constructor(
    private val database: LaxDatabase,
    private val apiCallIntervalManager: IntervalChecker,
) : NoticeLocalDataSource {

    /**
     * Dates become yyyyMMddHHmmss strings, or null when formatOrNull gives null. A null kikakuNo
     * is stored as an empty string. Both timestamps are taken at conversion, so each entity
     * carries the time of the current save or replace call.
     */
    private fun toEntity(campaign: Campaign): MideTiaCampaignEntity {
        // displayPriority is filled from remainingCount and myPageUrl from sheetText. giftPointRaw
        // takes giftPoint as it is, and entityId is left null.
        return MideTiaCampaignEntity(
            entityId = null,
            kikakuNo = campaign.kikakuNo ?: "",
            kikakuName = campaign.kikakuName,
            campaignStartTimeRaw = DateHolder.DateTimeUtils.formatOrNull("yyyyMMddHHmmss", campaign.startTime),
            campaignEndTimeRaw = DateHolder.DateTimeUtils.formatOrNull("yyyyMMddHHmmss", campaign.prizeDate),
            exchangeEndTimeRaw = DateHolder.DateTimeUtils.formatOrNull("yyyyMMddHHmmss", campaign.receiptEnd),
            giftPointRaw = campaign.giftPoint,
            giftName = campaign.giftName,
            sheetImage = campaign.sheetImage,
            stampImage = campaign.stampImage,
            detailPageUrl = campaign.detailPageUrl,
            stampCopyright = campaign.stampCopyright,
            thumbnailImage = campaign.thumbnailImage,
            stampCount = campaign.stampCount,
            displayPriority = campaign.remainingCount,
            apliMainImage = campaign.apliMainImage,
            apliExTextUp = campaign.apliExTextUp,
            apliExTextUnder = campaign.apliExTextUnder,
            campaignDisplayEndTimeRaw = DateHolder.DateTimeUtils.formatOrNull("yyyyMMddHHmmss", campaign.endTime),
            smartphoneLotteryFlg = campaign.smartphoneLotteryFlg,
            myPageUrl = campaign.sheetText,
            createdAt = OffsetDateTime.now(),
            updatedAt = OffsetDateTime.now(),
        )
    }

    /**
     * A notice counts as read whenever the checker reports that the interval for these parameters
     * has passed.
     */
    override fun isNoticeRead(intervalInfo: IntervalInfoParams): Boolean {
        return apiCallIntervalManager.isIntervalPassed(params = intervalInfo)
    }

    /**
     * Records the interval, so later isNoticeRead calls depend on the checker's timing from this
     * point.
     */
    override fun markNoticeRead(intervalInfo: IntervalInfoParams) {
        return apiCallIntervalManager.recordInterval(params = intervalInfo)
    }

    /**
     * Clears the recorded interval for these parameters in the checker only.
     */
    override fun deleteNotice(intervalInfo: IntervalInfoParams) {
        return apiCallIntervalManager.clearInterval(params = intervalInfo)
    }

    override suspend fun clearNotices() {
        database.mideTiaDao.deleteAll()
    }

    /**
     * Converts every campaign into a new list and passes it to the DAO's updateAll.
     */
    override suspend fun saveNotices(notices: List<Campaign>) {
        database.mideTiaDao.updateAll(campaigns = notices.mapTo(ArrayList()) { toEntity(it) })
    }

    /**
     * Same conversion as saveNotices, but the list goes to the DAO's replaceAll instead.
     */
    override suspend fun replaceNotices(notices: ArrayList<Campaign>) {
        database.mideTiaDao.replaceAll(campaigns = notices.mapTo(ArrayList()) { toEntity(it) })
    }

    override suspend fun getNotices(): List<Campaign> {
        return database.mideTiaDao.getAllCampaigns()
    }
}
