/*
 * Reads campaign rows from the view_mileage_campaign_detail view and turns each one into a
 * MileageCampaignEntity. Each of the three suspend methods acquires a pooled statement, binds any
 * argument, and hands a callable to CoroutinesRoom.execute, which runs the query on Room's
 * executor and suspends the caller until the mapped result comes back. Inside the callable, column
 * positions are found by name once, then each row is built into an entity: nullable columns are
 * checked with isNull first, and the two timestamps go through the shared converter. The cursor is
 * closed and the statement released in a finally block, so both are freed whether mapping succeeds
 * or throws. findByCampaignId yields one entity or null, while the two type filters yield lists
 * that are empty when nothing matches.
 */
package jp.co.lorrovia.data.scenes.mileagecampaign.storage.room

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import jp.co.lorrovia.data.storage.room.CursorUtil
import jp.co.lorrovia.data.storage.room.DBUtil
import java.util.concurrent.Callable
import jp.co.lorrovia.data.storage.room.LaxDatabase
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter

/**
 * Implements MileageCampaignDetailDao against the given LaxDatabase; each method acquires and
 * frees its own statement and cursor, so only the database and converter fields are shared between
 * calls.
 */
class MileageCampaignDetailDaoImpl(
    laxDatabase: LaxDatabase,
) : MileageCampaignDetailDao {
    /**
     * LaxDatabase is held as a plain RoomDatabase, the type that CoroutinesRoom.execute and the
     * query helper take; all three queries run against this one instance.
     */
    val database: RoomDatabase = laxDatabase
    /**
     * One converter is created per DAO and reused by every row mapping to turn the created_at and
     * updated_at text into OffsetDateTime values.
     */
    val converter = OffsetDateTimeConverter()

    /**
     * Looks up one campaign by campaign_id and returns it together with its joined status fields,
     * or null when no row of the view matches.
     */
    override suspend fun findByCampaignId(campaignId: String): MileageCampaignEntity? {
        // The count of 1 sizes the pooled statement for the single ? placeholder; the statement
        // must be given back with release, which the finally block does after the cursor closes.
        val _statement = RoomSQLiteQuery.acquire(
            "SELECT * FROM view_mileage_campaign_detail WHERE campaign_id = ?",
            1
        )
        // SQLite bind positions start at 1, so position 1 is the only placeholder in the query
        // above.
        var _argIndex = 1
        if (campaignId == null) {
            _statement.bindNull(_argIndex)
        } else {
            // The id is bound before the statement is handed to the callable, since binding must
            // be complete before the query runs.
            _statement.bindString(_argIndex, campaignId)
        }
        // The signal goes to CoroutinesRoom.execute along with the callable, and execute cancels
        // it if the calling coroutine is cancelled.
        val _cancellationSignal = DBUtil.createCancellationSignal()
        // Runs the callable outside a transaction (the false argument) on Room's query executor
        // and suspends the caller until it returns, rethrowing anything the callable throws.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, Callable<MileageCampaignEntity?> {
            // The cursor is opened inside the callable, so it is created, read and closed on the
            // executor thread rather than on the caller's thread.
            val _cursor = DBUtil.query(database, _statement, false, null)
            try {
                // Column positions are resolved by name once, before any row is read, so the row
                // mapping below does only indexed reads; these names must match the view's column
                // names.
                val _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                val _columnIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_id")
                val _columnIndexOfCampaignType = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_type")
                val _columnIndexOfCampaignName = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_name")
                val _columnIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url")
                val _columnIndexOfEntryStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entry_start_date")
                val _columnIndexOfEntryEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entry_end_date")
                val _columnIndexOfDisplayPriority =
                    CursorUtil.getColumnIndexOrThrow(_cursor, "display_priority")
                val _columnIndexOfGiftgetStartDate =
                    CursorUtil.getColumnIndexOrThrow(_cursor, "giftget_start_date")
                val _columnIndexOfGiftgetEndDate =
                    CursorUtil.getColumnIndexOrThrow(_cursor, "giftget_end_date")
                val _columnIndexOfCampaignImageUrl =
                    CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_image_url")
                val _columnIndexOfCampaignExplain =
                    CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_explain")
                val _columnIndexOfDetailNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_notice")
                val _columnIndexOfDetailPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_page_url")
                val _columnIndexOfMyPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "my_page_url")
                // created_at and updated_at feed the non-null createdAt and updatedAt fields:
                // their text goes through converter.parseDateTime and then !!, so a NULL column or
                // a null parse result throws and fails the whole call instead of skipping the row.
                val _columnIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at")
                val _columnIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at")
                // entry_status and get_stamp come from the status table through the view's outer
                // join, so they read as NULL for a campaign that has no status row, giving
                // entryStatus = null and getStamp = null.
                val _columnIndexOfEntryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "entry_status")
                val _columnIndexOfGetStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "get_stamp")
                // moveToFirst maps only the first row; if the join yields several rows for one
                // campaign_id, the rest are ignored, and an empty cursor leaves the result null.
                val _result: MileageCampaignEntity?
                if (_cursor.moveToFirst()) {
                    // Each nullable field is read only after isNull is checked, so an SQL NULL
                    // becomes Kotlin null instead of whatever the typed getter returns for NULL;
                    // for example, a NULL display_priority gives displayPriority = null, while a
                    // stored 5 gives 5L.
                    _result = MileageCampaignEntity(
                        id = if (_cursor.isNull(_columnIndexOfId)) null else _cursor.getInt(
                            _columnIndexOfId
                        ),
                        campaignId = _cursor.getString(_columnIndexOfCampaignId),
                        campaignType = if (_cursor.isNull(_columnIndexOfCampaignType)) null else _cursor.getInt(
                            _columnIndexOfCampaignType
                        ),
                        campaignName = if (_cursor.isNull(_columnIndexOfCampaignName)) null else _cursor.getString(
                            _columnIndexOfCampaignName
                        ),
                        thumbnailUrl = if (_cursor.isNull(_columnIndexOfThumbnailUrl)) null else _cursor.getString(
                            _columnIndexOfThumbnailUrl
                        ),
                        entryStartDate = if (_cursor.isNull(_columnIndexOfEntryStartDate)) null else _cursor.getString(
                            _columnIndexOfEntryStartDate
                        ),
                        entryEndDate = if (_cursor.isNull(_columnIndexOfEntryEndDate)) null else _cursor.getString(
                            _columnIndexOfEntryEndDate
                        ),
                        displayPriority = if (_cursor.isNull(_columnIndexOfDisplayPriority)) null else _cursor.getLong(
                            _columnIndexOfDisplayPriority
                        ),
                        giftgetStartDate = if (_cursor.isNull(_columnIndexOfGiftgetStartDate)) null else _cursor.getString(
                            _columnIndexOfGiftgetStartDate
                        ),
                        giftgetEndDate = if (_cursor.isNull(_columnIndexOfGiftgetEndDate)) null else _cursor.getString(
                            _columnIndexOfGiftgetEndDate
                        ),
                        campaignImageUrl = if (_cursor.isNull(_columnIndexOfCampaignImageUrl)) null else _cursor.getString(
                            _columnIndexOfCampaignImageUrl
                        ),
                        campaignExplain = if (_cursor.isNull(_columnIndexOfCampaignExplain)) null else _cursor.getString(
                            _columnIndexOfCampaignExplain
                        ),
                        detailNotice = if (_cursor.isNull(_columnIndexOfDetailNotice)) null else _cursor.getString(
                            _columnIndexOfDetailNotice
                        ),
                        detailPageUrl = if (_cursor.isNull(_columnIndexOfDetailPageUrl)) null else _cursor.getString(
                            _columnIndexOfDetailPageUrl
                        ),
                        myPageUrl = if (_cursor.isNull(_columnIndexOfMyPageUrl)) null else _cursor.getString(
                            _columnIndexOfMyPageUrl
                        ),
                        createdAt = converter.parseDateTime(
                            if (_cursor.isNull(
                                    _columnIndexOfCreatedAt
                                )
                            ) null else _cursor.getString(_columnIndexOfCreatedAt)
                        )!!,
                        updatedAt = converter.parseDateTime(
                            if (_cursor.isNull(
                                    _columnIndexOfUpdatedAt
                                )
                            ) null else _cursor.getString(_columnIndexOfUpdatedAt)
                        )!!,
                        entryStatus = if (_cursor.isNull(_columnIndexOfEntryStatus)) null else _cursor.getString(
                            _columnIndexOfEntryStatus
                        ),
                        getStamp = if (_cursor.isNull(_columnIndexOfGetStamp)) null else _cursor.getLong(
                            _columnIndexOfGetStamp
                        ),
                    )
                } else {
                    _result = null
                }
                // This value is evaluated before the finally block runs, so the entity is fully
                // built from the cursor before the cursor is closed.
                _result
            } finally {
                // The cursor is closed first and the statement released second; both steps run
                // even when mapping throws, for example on a NULL created_at.
                _cursor.close()
                // release returns the statement to RoomSQLiteQuery's shared pool, so it must not
                // be used afterwards; each call acquires a fresh one.
                _statement.release()
            }
        })
    }

    /**
     * Returns every campaign in the view whose campaign_type is 6 or 11, in the order the query
     * yields them, since the SQL has no ORDER BY; the list is empty, not null, when none match.
     */
    override suspend fun findByTypeSixOrEleven(): List<MileageCampaignEntity> {
        // Zero arguments, because the type values are written into the SQL text. A row with a NULL
        // campaign_type never satisfies IN, so it is left out even though campaignType is
        // nullable.
        val _statement = RoomSQLiteQuery.acquire(
            "SELECT * FROM view_mileage_campaign_detail WHERE campaign_type IN (6, 11)",
            0
        )
        val _cancellationSignal = DBUtil.createCancellationSignal()
        // The callable returns a non-null list; if any row throws during mapping, the exception
        // reaches the caller and no partial list is returned.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, Callable<List<MileageCampaignEntity>> {
            val _cursor = DBUtil.query(database, _statement, false, null)
            try {
                val _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                val _columnIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_id")
                val _columnIndexOfCampaignType = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_type")
                val _columnIndexOfCampaignName = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_name")
                val _columnIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url")
                val _columnIndexOfEntryStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entry_start_date")
                val _columnIndexOfEntryEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entry_end_date")
                val _columnIndexOfDisplayPriority =
                    CursorUtil.getColumnIndexOrThrow(_cursor, "display_priority")
                val _columnIndexOfGiftgetStartDate =
                    CursorUtil.getColumnIndexOrThrow(_cursor, "giftget_start_date")
                val _columnIndexOfGiftgetEndDate =
                    CursorUtil.getColumnIndexOrThrow(_cursor, "giftget_end_date")
                val _columnIndexOfCampaignImageUrl =
                    CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_image_url")
                val _columnIndexOfCampaignExplain =
                    CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_explain")
                val _columnIndexOfDetailNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_notice")
                val _columnIndexOfDetailPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_page_url")
                val _columnIndexOfMyPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "my_page_url")
                val _columnIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at")
                val _columnIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at")
                val _columnIndexOfEntryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "entry_status")
                val _columnIndexOfGetStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "get_stamp")
                // The list is sized to the cursor's row count up front; with 3 matching rows it
                // starts with capacity 3 and ends holding exactly 3 entities in cursor order.
                val _result = ArrayList<MileageCampaignEntity>(_cursor.count)
                // A fresh cursor sits before the first row, so the first moveToNext lands on row 0
                // and the loop stops once it moves past the last row; with no rows the body never
                // runs.
                while (_cursor.moveToNext()) {
                    val _item: MileageCampaignEntity
                    // The mapping is the same as in findByCampaignId, including the !! on both
                    // timestamps, so one bad row makes the whole list call throw instead of being
                    // skipped.
                    _item = MileageCampaignEntity(
                        id = if (_cursor.isNull(_columnIndexOfId)) null else _cursor.getInt(
                            _columnIndexOfId
                        ),
                        campaignId = _cursor.getString(_columnIndexOfCampaignId),
                        campaignType = if (_cursor.isNull(_columnIndexOfCampaignType)) null else _cursor.getInt(
                            _columnIndexOfCampaignType
                        ),
                        campaignName = if (_cursor.isNull(_columnIndexOfCampaignName)) null else _cursor.getString(
                            _columnIndexOfCampaignName
                        ),
                        thumbnailUrl = if (_cursor.isNull(_columnIndexOfThumbnailUrl)) null else _cursor.getString(
                            _columnIndexOfThumbnailUrl
                        ),
                        entryStartDate = if (_cursor.isNull(_columnIndexOfEntryStartDate)) null else _cursor.getString(
                            _columnIndexOfEntryStartDate
                        ),
                        entryEndDate = if (_cursor.isNull(_columnIndexOfEntryEndDate)) null else _cursor.getString(
                            _columnIndexOfEntryEndDate
                        ),
                        displayPriority = if (_cursor.isNull(_columnIndexOfDisplayPriority)) null else _cursor.getLong(
                            _columnIndexOfDisplayPriority
                        ),
                        giftgetStartDate = if (_cursor.isNull(_columnIndexOfGiftgetStartDate)) null else _cursor.getString(
                            _columnIndexOfGiftgetStartDate
                        ),
                        giftgetEndDate = if (_cursor.isNull(_columnIndexOfGiftgetEndDate)) null else _cursor.getString(
                            _columnIndexOfGiftgetEndDate
                        ),
                        campaignImageUrl = if (_cursor.isNull(_columnIndexOfCampaignImageUrl)) null else _cursor.getString(
                            _columnIndexOfCampaignImageUrl
                        ),
                        campaignExplain = if (_cursor.isNull(_columnIndexOfCampaignExplain)) null else _cursor.getString(
                            _columnIndexOfCampaignExplain
                        ),
                        detailNotice = if (_cursor.isNull(_columnIndexOfDetailNotice)) null else _cursor.getString(
                            _columnIndexOfDetailNotice
                        ),
                        detailPageUrl = if (_cursor.isNull(_columnIndexOfDetailPageUrl)) null else _cursor.getString(
                            _columnIndexOfDetailPageUrl
                        ),
                        myPageUrl = if (_cursor.isNull(_columnIndexOfMyPageUrl)) null else _cursor.getString(
                            _columnIndexOfMyPageUrl
                        ),
                        createdAt = converter.parseDateTime(
                            if (_cursor.isNull(
                                    _columnIndexOfCreatedAt
                                )
                            ) null else _cursor.getString(_columnIndexOfCreatedAt)
                        )!!,
                        updatedAt = converter.parseDateTime(
                            if (_cursor.isNull(
                                    _columnIndexOfUpdatedAt
                                )
                            ) null else _cursor.getString(_columnIndexOfUpdatedAt)
                        )!!,
                        entryStatus = if (_cursor.isNull(_columnIndexOfEntryStatus)) null else _cursor.getString(
                            _columnIndexOfEntryStatus
                        ),
                        getStamp = if (_cursor.isNull(_columnIndexOfGetStamp)) null else _cursor.getLong(
                            _columnIndexOfGetStamp
                        ),
                    )
                    _result.add(_item)
                }
                _result
            } finally {
                // Closed and released in finally, just as in findByCampaignId, so neither is left
                // open when a row fails to map.
                _cursor.close()
                _statement.release()
            }
        })
    }

    /**
     * Returns the campaigns whose campaign_type is exactly 0; IN (0) behaves as = 0, so rows typed
     * 6, 11 or NULL are all excluded.
     */
    override suspend fun findByTypeZero(): List<MileageCampaignEntity> {
        // No placeholders, so the count is 0 and the statement runs as acquired, with nothing
        // bound.
        val _statement = RoomSQLiteQuery.acquire(
            "SELECT * FROM view_mileage_campaign_detail WHERE campaign_type IN (0)",
            0
        )
        val _cancellationSignal = DBUtil.createCancellationSignal()
        return CoroutinesRoom.execute(database, false, _cancellationSignal, Callable<List<MileageCampaignEntity>> {
            val _cursor = DBUtil.query(database, _statement, false, null)
            try {
                val _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                val _columnIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_id")
                val _columnIndexOfCampaignType = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_type")
                val _columnIndexOfCampaignName = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_name")
                val _columnIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url")
                val _columnIndexOfEntryStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entry_start_date")
                val _columnIndexOfEntryEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "entry_end_date")
                val _columnIndexOfDisplayPriority =
                    CursorUtil.getColumnIndexOrThrow(_cursor, "display_priority")
                val _columnIndexOfGiftgetStartDate =
                    CursorUtil.getColumnIndexOrThrow(_cursor, "giftget_start_date")
                val _columnIndexOfGiftgetEndDate =
                    CursorUtil.getColumnIndexOrThrow(_cursor, "giftget_end_date")
                val _columnIndexOfCampaignImageUrl =
                    CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_image_url")
                val _columnIndexOfCampaignExplain =
                    CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_explain")
                val _columnIndexOfDetailNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_notice")
                val _columnIndexOfDetailPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_page_url")
                val _columnIndexOfMyPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "my_page_url")
                val _columnIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at")
                val _columnIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at")
                val _columnIndexOfEntryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "entry_status")
                val _columnIndexOfGetStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "get_stamp")
                // Presized like the list in findByTypeSixOrEleven; for a view holding two type-0
                // rows and one NULL-typed row, the count is 2 and both type-0 rows are added.
                val _result = ArrayList<MileageCampaignEntity>(_cursor.count)
                while (_cursor.moveToNext()) {
                    val _item: MileageCampaignEntity
                    // This row mapping must stay in step with the other two methods and with the
                    // entity's constructor: a column added to the view needs an index lookup and a
                    // constructor argument in all three places.
                    _item = MileageCampaignEntity(
                        id = if (_cursor.isNull(_columnIndexOfId)) null else _cursor.getInt(
                            _columnIndexOfId
                        ),
                        campaignId = _cursor.getString(_columnIndexOfCampaignId),
                        campaignType = if (_cursor.isNull(_columnIndexOfCampaignType)) null else _cursor.getInt(
                            _columnIndexOfCampaignType
                        ),
                        campaignName = if (_cursor.isNull(_columnIndexOfCampaignName)) null else _cursor.getString(
                            _columnIndexOfCampaignName
                        ),
                        thumbnailUrl = if (_cursor.isNull(_columnIndexOfThumbnailUrl)) null else _cursor.getString(
                            _columnIndexOfThumbnailUrl
                        ),
                        entryStartDate = if (_cursor.isNull(_columnIndexOfEntryStartDate)) null else _cursor.getString(
                            _columnIndexOfEntryStartDate
                        ),
                        entryEndDate = if (_cursor.isNull(_columnIndexOfEntryEndDate)) null else _cursor.getString(
                            _columnIndexOfEntryEndDate
                        ),
                        displayPriority = if (_cursor.isNull(_columnIndexOfDisplayPriority)) null else _cursor.getLong(
                            _columnIndexOfDisplayPriority
                        ),
                        giftgetStartDate = if (_cursor.isNull(_columnIndexOfGiftgetStartDate)) null else _cursor.getString(
                            _columnIndexOfGiftgetStartDate
                        ),
                        giftgetEndDate = if (_cursor.isNull(_columnIndexOfGiftgetEndDate)) null else _cursor.getString(
                            _columnIndexOfGiftgetEndDate
                        ),
                        campaignImageUrl = if (_cursor.isNull(_columnIndexOfCampaignImageUrl)) null else _cursor.getString(
                            _columnIndexOfCampaignImageUrl
                        ),
                        campaignExplain = if (_cursor.isNull(_columnIndexOfCampaignExplain)) null else _cursor.getString(
                            _columnIndexOfCampaignExplain
                        ),
                        detailNotice = if (_cursor.isNull(_columnIndexOfDetailNotice)) null else _cursor.getString(
                            _columnIndexOfDetailNotice
                        ),
                        detailPageUrl = if (_cursor.isNull(_columnIndexOfDetailPageUrl)) null else _cursor.getString(
                            _columnIndexOfDetailPageUrl
                        ),
                        myPageUrl = if (_cursor.isNull(_columnIndexOfMyPageUrl)) null else _cursor.getString(
                            _columnIndexOfMyPageUrl
                        ),
                        createdAt = converter.parseDateTime(
                            if (_cursor.isNull(
                                    _columnIndexOfCreatedAt
                                )
                            ) null else _cursor.getString(_columnIndexOfCreatedAt)
                        )!!,
                        updatedAt = converter.parseDateTime(
                            if (_cursor.isNull(
                                    _columnIndexOfUpdatedAt
                                )
                            ) null else _cursor.getString(_columnIndexOfUpdatedAt)
                        )!!,
                        entryStatus = if (_cursor.isNull(_columnIndexOfEntryStatus)) null else _cursor.getString(
                            _columnIndexOfEntryStatus
                        ),
                        getStamp = if (_cursor.isNull(_columnIndexOfGetStamp)) null else _cursor.getLong(
                            _columnIndexOfGetStamp
                        ),
                    )
                    _result.add(_item)
                }
                _result
            } finally {
                // Freed in finally, as in the other two queries.
                _cursor.close()
                _statement.release()
            }
        })
    }

    // The names the Java callables and adapters of this DAO read.
    @JvmField val __db = database
    /**
     * Points at the same converter instance the three mappings use, so code reading this field and
     * the query methods share one object.
     */
    @JvmField val __offsetDateTimeConverter = converter
}
