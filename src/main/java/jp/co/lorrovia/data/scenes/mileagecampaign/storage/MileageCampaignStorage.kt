/*
 * Implements the mileage campaign data source on a local database, with interval checks passed
 * straight to IntervalChecker. Reads go through one DAO whose row type carries both campaign
 * content and entry status fields, and toEntry maps each row into a MileageCampaign. Writes are
 * split across two DAOs, one for content and one for status. Dates are kept as yyyyMMddHHmmss
 * strings on write and parsed back with the same pattern on read. saveStatus only updates an
 * existing status row, so saveStatuses must have stored that campaign first.
 */
package jp.co.lorrovia.data.scenes.mileagecampaign.storage

import javax.inject.Inject
import app.di.provider.IntervalChecker
import app.config2.IntervalInfoParams
import jp.co.lorrovia.data.scenes.mileagecampaign.storage.room.MileageCampaignContentEntity
import jp.co.lorrovia.data.scenes.mileagecampaign.storage.room.MileageCampaignEntity
import jp.co.lorrovia.data.scenes.mileagecampaign.storage.room.MileageCampaignStatusEntity
import jp.co.lorrovia.data.storage.room.LaxDatabase
import jp.co.lorrovia.utils.DateHolder
import app.mileage2.MileageCampaign
import mileagesource.MileageCampaignDataSource
import java.time.OffsetDateTime

class MileageCampaignStorage @Inject constructor(
    private val db: LaxDatabase,
    private val intervalManager: IntervalChecker
) : MileageCampaignDataSource {

    // --- Interval checks ---

    override fun hasInterval(intervalInfo: IntervalInfoParams): Boolean {
        // Interval bookkeeping lives in intervalManager, not in this database; all three interval
        // methods only delegate to it.
        return intervalManager.isIntervalPassed(intervalInfo)
    }

    override fun registerInterval(intervalInfo: IntervalInfoParams) {
        intervalManager.recordInterval(intervalInfo)
    }

    override fun unregisterInterval(intervalInfo: IntervalInfoParams) {
        intervalManager.clearInterval(intervalInfo)
    }

    // --- Read ---

    override suspend fun findEntry(campaignId: String): MileageCampaign? {
        // Returns null when no row matches; otherwise one row yields both content and status
        // fields for toEntry.
        val releaseItem = db.mileageCampaignItemDao.findByCampaignId(campaignId)
            ?: return null
        return toEntry(releaseItem)
    }

    override suspend fun findAllEntries(): List<MileageCampaign> {
        // Every returned row goes through toEntry, which throws on a null id, so a single such row
        // fails the whole list.
        return db.mileageCampaignItemDao.findByTypeSixOrEleven().map { toEntry(it) }
    }

    override suspend fun findStatus(campaignId: String): MileageCampaign.EntryState? {
        val entity = db.mileageCampaignPointDao.findByCampaignId(campaignId)
            ?: return null
        // A missing status row gives null, but null fields inside a row are normalised: a null
        // getStamp becomes 0 and a null entryStatus becomes an empty raw status before fromRaw
        // picks the state.
        return MileageCampaign.EntryState.fromRaw(
            stampsNumber = entity.getStamp ?: 0L,
            rawStatus = entity.entryStatus ?: "",
            campaignId = entity.campaignId
        )
    }

    // --- Write ---

    override suspend fun saveStatus(entryCompleted: MileageCampaign.EntryState.EntryCompleted) {
        val dao = db.mileageCampaignPointDao
        // Looks up the stored row id so that update targets that exact row.
        val existingId = dao.findIdByCampaignId(entryCompleted.campaignId)
        // When no status row exists for campaignId, existingId is null and nothing is written, so
        // saveStatus cannot create a row.
        existingId?.let {
            dao.update(entryCompleted.toStatusRecord(existingId))
        }
    }

    override suspend fun saveEntries(campaigns: List<MileageCampaign>) {
        val dao = db.mileageCampaignDao
        // Each date goes through formatOrNull with the pattern that toEntry parses, so the two
        // patterns must change together.
        val entities = campaigns.map { campaign ->
            MileageCampaignContentEntity(
                id = campaign.id,
                campaignId = campaign.campaignId,
                campaignType = campaign.campaignType,
                campaignName = campaign.name,
                thumbnailUrl = campaign.thumbnailUrl,
                entryStartDate = DateHolder.DateTimeUtils.formatOrNull("yyyyMMddHHmmss", campaign.entryStartDate),
                entryEndDate = DateHolder.DateTimeUtils.formatOrNull("yyyyMMddHHmmss", campaign.entryEndDate),
                displayPriority = campaign.sortPriority,
                giftgetStartDate = DateHolder.DateTimeUtils.formatOrNull("yyyyMMddHHmmss", campaign.applyStartDate),
                giftgetEndDate = DateHolder.DateTimeUtils.formatOrNull("yyyyMMddHHmmss", campaign.applyEndDate),
                campaignImageUrl = campaign.campaignImageUrl,
                campaignExplain = campaign.description,
                detailNotice = campaign.notice,
                detailPageUrl = campaign.detailsUrl,
                myPageUrl = campaign.myPageUrl,
                createdAt = OffsetDateTime.now(),
                updatedAt = OffsetDateTime.now()
            )
        }
        dao.replaceAll(entities)
    }

    override suspend fun saveStatuses(states: List<MileageCampaign.EntryState>) {
        val dao = db.mileageCampaignPointDao
        // Records carry a null id, unlike saveStatus, which reuses the stored id.
        val entities = states.map { it.toStatusRecord(null) }
        dao.replaceAll(entities)
    }

    override suspend fun clearAll() {
        // Empties both the content and status DAOs; after this, saveStatus writes nothing until
        // saveStatuses stores rows again.
        db.mileageCampaignDao.deleteAll()
        db.mileageCampaignPointDao.deleteAll()
    }

    // --- Private helpers ---

    private fun MileageCampaign.EntryState.toStatusRecord(
        id: Int?
    ): MileageCampaignStatusEntity {
        // createdAt and updatedAt both take the current time, so an update through saveStatus also
        // resets createdAt.
        return MileageCampaignStatusEntity(
            id = id,
            campaignId = this.campaignId,
            entryStatus = this.statusCode,
            getStamp = this.stampsNumber,
            createdAt = OffsetDateTime.now(),
            updatedAt = OffsetDateTime.now()
        )
    }

    // --- Mapping ---

    private fun toEntry(entity: MileageCampaignEntity): MileageCampaign {
        // A row without an id cannot be mapped; the bare IllegalStateException propagates to the
        // caller of findEntry or findAllEntries.
        val id = entity.id ?: throw IllegalStateException()
        // A missing name, description or notice becomes an empty string, while URLs pass through
        // unchanged.
        val campaignName = entity.campaignName.orEmpty()

        return MileageCampaign(
            id = id,
            campaignId = entity.campaignId,
            campaignType = entity.campaignType,
            name = campaignName,
            thumbnailUrl = entity.thumbnailUrl,
            entryStartDate = DateHolder.DateTimeUtils.parseDateTime(entity.entryStartDate, "yyyyMMddHHmmss", true),
            entryEndDate = DateHolder.DateTimeUtils.parseDateTime(entity.entryEndDate, "yyyyMMddHHmmss", true),
            sortPriority = entity.displayPriority,
            applyStartDate = DateHolder.DateTimeUtils.parseDateTime(entity.giftgetStartDate, "yyyyMMddHHmmss", true),
            applyEndDate = DateHolder.DateTimeUtils.parseDateTime(entity.giftgetEndDate, "yyyyMMddHHmmss", true),
            campaignImageUrl = entity.campaignImageUrl,
            description = entity.campaignExplain.orEmpty(),
            notice = entity.detailNotice.orEmpty(),
            detailsUrl = entity.detailPageUrl,
            myPageUrl = entity.myPageUrl,
            status = entity.entryStatus?.let {
                // status stays null when the row has no entryStatus; otherwise a null stamp count
                // defaults to 0, as in findStatus.
                MileageCampaign.EntryState.fromRaw(
                    stampsNumber = entity.getStamp ?: 0L,
                    rawStatus = it,
                    campaignId = entity.campaignId
                )
            }
        )
    }
}
