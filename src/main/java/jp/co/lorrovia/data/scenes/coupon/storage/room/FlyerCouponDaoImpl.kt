/*
 * Stores and reads coupon rows of the flyer_coupons table through Room, turning each row into a
 * FlyerCouponItemEntity and each entity back into bound SQL arguments. The insert, update and
 * delete adapters and the shared delete-all statement each pair an SQL string with a bind method,
 * and the bind order must match that SQL's column order. Each of the three write methods runs
 * inside a begin/set-successful/end transaction block passed to CoroutinesRoom.execute. Each read
 * runs a query on a cursor, maps rows field by field, and closes the cursor (and releases a pooled
 * query when it made one) in a finally block. One OffsetDateTimeConverter is shared by every read
 * and write of created_at and updated_at.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import jp.co.lorrovia.data.storage.room.CursorUtil
import jp.co.lorrovia.data.storage.room.DBUtil
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import jp.co.lorrovia.data.storage.room.LaxDatabase
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter

/**
 * The single database passed in backs every adapter, the shared statement and the __db field, so
 * all reads and writes here touch the same Room database.
 */
class FlyerCouponDaoImpl(laxDatabase: LaxDatabase) : FlyerCouponDao {

    /**
     * Shared by the row mappers and both binders: parseDateTime turns the stored
     * created_at/updated_at strings into entity values and fromOffsetDateTime turns them back into
     * strings.
     */
    @JvmField val converter = OffsetDateTimeConverter()

    // Lenient mapping: columns missing from the cursor are read as null
    private fun mapCursorToEntity(cursor: Cursor): FlyerCouponItemEntity {
        // CursorUtil.getColumnIndex yields -1 for an absent column, and each field below tests for
        // -1 before touching the cursor.
        val idIndex = CursorUtil.getColumnIndex(cursor, "id")
        val campaignIdIndex = CursorUtil.getColumnIndex(cursor, "campaign_id")
        val tagTextIndex = CursorUtil.getColumnIndex(cursor, "tag_text")
        val dispTypeIndex = CursorUtil.getColumnIndex(cursor, "disp_type")
        val couponNameIndex = CursorUtil.getColumnIndex(cursor, "coupon_name")
        val thumbnailImageIndex = CursorUtil.getColumnIndex(cursor, "thumbnail_image")
        val barcodeIndex = CursorUtil.getColumnIndex(cursor, "barcode")
        val barcodeNoIndex = CursorUtil.getColumnIndex(cursor, "barcode_no")
        val displayStartAtIndex = CursorUtil.getColumnIndex(cursor, "display_start_at")
        val displayEndAtIndex = CursorUtil.getColumnIndex(cursor, "display_end_at")
        val couponExplainIndex = CursorUtil.getColumnIndex(cursor, "coupon_explain")
        val notAndumIndex = CursorUtil.getColumnIndex(cursor, "notandum")
        val createdAtIndex = CursorUtil.getColumnIndex(cursor, "created_at")
        val updatedAtIndex = CursorUtil.getColumnIndex(cursor, "updated_at")
        val couponUsedFlagIndex = CursorUtil.getColumnIndex(cursor, "coupon_used_flag")
        val couponGetFlagIndex = CursorUtil.getColumnIndex(cursor, "coupon_get_flag")
        val couponStockFlagIndex = CursorUtil.getColumnIndex(cursor, "coupon_stock_flag")
        val discountTypeIndex = CursorUtil.getColumnIndex(cursor, "discount_type")
        val discountValueIndex = CursorUtil.getColumnIndex(cursor, "discount_value")

        // Each field needs two checks, column present and value non-null, before a getter is
        // called. createdAt and updatedAt are the exception: they end in !!. For example, a
        // projection of only id and campaign_id leaves createdAtIndex at -1, the expression
        // becomes null and !! throws NullPointerException. So even this lenient path needs both
        // time columns present, non-null and turned into non-null values by parseDateTime.
        return FlyerCouponItemEntity(
            id = if (idIndex != -1 && !cursor.isNull(idIndex)) cursor.getInt(idIndex) else null,
            campaignId = if (campaignIdIndex != -1 && !cursor.isNull(campaignIdIndex)) cursor.getString(campaignIdIndex) else null,
            tagText = if (tagTextIndex != -1 && !cursor.isNull(tagTextIndex)) cursor.getString(tagTextIndex) else null,
            dispType = if (dispTypeIndex != -1 && !cursor.isNull(dispTypeIndex)) cursor.getString(dispTypeIndex) else null,
            couponName = if (couponNameIndex != -1 && !cursor.isNull(couponNameIndex)) cursor.getString(couponNameIndex) else null,
            thumbnailImage = if (thumbnailImageIndex != -1 && !cursor.isNull(thumbnailImageIndex)) cursor.getString(thumbnailImageIndex) else null,
            barcode = if (barcodeIndex != -1 && !cursor.isNull(barcodeIndex)) cursor.getString(barcodeIndex) else null,
            barcodeNo = if (barcodeNoIndex != -1 && !cursor.isNull(barcodeNoIndex)) cursor.getString(barcodeNoIndex) else null,
            displayStartAt = if (displayStartAtIndex != -1 && !cursor.isNull(displayStartAtIndex)) cursor.getString(displayStartAtIndex) else null,
            displayEndAt = if (displayEndAtIndex != -1 && !cursor.isNull(displayEndAtIndex)) cursor.getString(displayEndAtIndex) else null,
            couponExplain = if (couponExplainIndex != -1 && !cursor.isNull(couponExplainIndex)) cursor.getString(couponExplainIndex) else null,
            notandum = if (notAndumIndex != -1 && !cursor.isNull(notAndumIndex)) cursor.getString(notAndumIndex) else null,
            createdAt = (if (createdAtIndex != -1) converter.parseDateTime(if (cursor.isNull(createdAtIndex)) null else cursor.getString(createdAtIndex)) else null)!!,
            updatedAt = (if (updatedAtIndex != -1) converter.parseDateTime(if (cursor.isNull(updatedAtIndex)) null else cursor.getString(updatedAtIndex)) else null)!!,
            couponUsedFlag = if (couponUsedFlagIndex != -1 && !cursor.isNull(couponUsedFlagIndex)) cursor.getString(couponUsedFlagIndex) else null,
            couponGetFlag = if (couponGetFlagIndex != -1 && !cursor.isNull(couponGetFlagIndex)) cursor.getString(couponGetFlagIndex) else null,
            couponStockFlag = if (couponStockFlagIndex != -1 && !cursor.isNull(couponStockFlagIndex)) cursor.getString(couponStockFlagIndex) else null,
            discountType = if (discountTypeIndex != -1 && !cursor.isNull(discountTypeIndex)) cursor.getString(discountTypeIndex) else null,
            discountValue = if (discountValueIndex != -1 && !cursor.isNull(discountValueIndex)) cursor.getString(discountValueIndex) else null
        )
    }

    /** The Room database that contains the flyer_coupons table */
    @JvmField val __db: RoomDatabase = laxDatabase

    /** Utility that can convert the domain FlyerCouponItemEntity class to database rows. */
    private val __insertAdapterOfFlyerCouponItemEntity: EntityInsertionAdapter<FlyerCouponItemEntity> =
        object : EntityInsertionAdapter<FlyerCouponItemEntity>(laxDatabase) {
            // INSERT OR REPLACE deletes any existing row that conflicts on a unique or primary key
            // before inserting, so re-inserting a known id overwrites that row. nullif(?, 0) turns
            // a bound 0 into NULL. The 19 placeholders follow the column list in order.
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `flyer_coupons` (`id`,`campaign_id`,`tag_text`,`disp_type`,`coupon_name`,`thumbnail_image`,`barcode`,`barcode_no`,`display_start_at`,`display_end_at`,`coupon_explain`,`notandum`,`created_at`,`updated_at`,`coupon_used_flag`,`coupon_get_flag`,`coupon_stock_flag`,`discount_type`,`discount_value`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Positions are 1-based and must follow the column list of createQuery. Adding,
            // removing or reordering a column means changing the SQL and this method together.
            protected override fun bind(statement: SupportSQLiteStatement, entity: FlyerCouponItemEntity) {
                // A null id is bound as 0. The nullif in the SQL then stores NULL, and an explicit
                // id of 0 is treated the same way.
                statement.bindLong(1, entity.id?.toLong() ?: 0L)
                // bindString returns Unit, never null, so the elvis branch runs only when the
                // field itself is null, and the column then gets SQL NULL.
                entity.campaignId?.let { statement.bindString(2, it) } ?: statement.bindNull(2)
                entity.tagText?.let { statement.bindString(3, it) } ?: statement.bindNull(3)
                entity.dispType?.let { statement.bindString(4, it) } ?: statement.bindNull(4)
                entity.couponName?.let { statement.bindString(5, it) } ?: statement.bindNull(5)
                entity.thumbnailImage?.let { statement.bindString(6, it) } ?: statement.bindNull(6)
                entity.barcode?.let { statement.bindString(7, it) } ?: statement.bindNull(7)
                entity.barcodeNo?.let { statement.bindString(8, it) } ?: statement.bindNull(8)
                entity.displayStartAt?.let { statement.bindString(9, it) } ?: statement.bindNull(9)
                entity.displayEndAt?.let { statement.bindString(10, it) } ?: statement.bindNull(10)
                entity.couponExplain?.let { statement.bindString(11, it) } ?: statement.bindNull(11)
                entity.notandum?.let { statement.bindString(12, it) } ?: statement.bindNull(12)
                // A non-null time is written as the converter's string. The !! throws if
                // fromOffsetDateTime returns null for it, which aborts the surrounding insert.
                entity.createdAt?.let { statement.bindString(13, converter.fromOffsetDateTime(it)!!) } ?: statement.bindNull(13)
                entity.updatedAt?.let { statement.bindString(14, converter.fromOffsetDateTime(it)!!) } ?: statement.bindNull(14)
                entity.couponUsedFlag?.let { statement.bindString(15, it) } ?: statement.bindNull(15)
                entity.couponGetFlag?.let { statement.bindString(16, it) } ?: statement.bindNull(16)
                entity.couponStockFlag?.let { statement.bindString(17, it) } ?: statement.bindNull(17)
                entity.discountType?.let { statement.bindString(18, it) } ?: statement.bindNull(18)
                entity.discountValue?.let { statement.bindString(19, it) } ?: statement.bindNull(19)
            }
        }

    /** Utility that can write the domain FlyerCouponItemEntity class over an existing database row. */
    private val __updateAdapterOfFlyerCouponItemEntity: EntityDeletionOrUpdateAdapter<FlyerCouponItemEntity> =
        object : EntityDeletionOrUpdateAdapter<FlyerCouponItemEntity>(laxDatabase) {
            // UPDATE OR ABORT stops the statement on a constraint violation and undoes that
            // statement's changes. There are 20 placeholders: 19 SET values in column order, then
            // the id in the WHERE clause.
            protected override fun createQuery(): String = "UPDATE OR ABORT `flyer_coupons` SET `id` = ?,`campaign_id` = ?,`tag_text` = ?,`disp_type` = ?,`coupon_name` = ?,`thumbnail_image` = ?,`barcode` = ?,`barcode_no` = ?,`display_start_at` = ?,`display_end_at` = ?,`coupon_explain` = ?,`notandum` = ?,`created_at` = ?,`updated_at` = ?,`coupon_used_flag` = ?,`coupon_get_flag` = ?,`coupon_stock_flag` = ?,`discount_type` = ?,`discount_value` = ? WHERE `id` = ?"

            // A null id binds 0 into the SET clause but NULL into the WHERE clause. Since id =
            // NULL is never true in SQL, such an entity updates no row at all.
            protected override fun bind(statement: SupportSQLiteStatement, entity: FlyerCouponItemEntity) {
                // SET clause: id, campaign_id, tag_text, disp_type, coupon_name, thumbnail_image, barcode, barcode_no, display_start_at, display_end_at, coupon_explain, notandum, created_at, updated_at, coupon_used_flag, coupon_get_flag, coupon_stock_flag, discount_type, discount_value
                statement.bindLong(1, entity.id?.toLong() ?: 0L)
                // Positions 2 to 19 use the same columns as the insert adapter, so a change to one
                // column list has to be mirrored in the other.
                entity.campaignId?.let { statement.bindString(2, it) } ?: statement.bindNull(2)
                entity.tagText?.let { statement.bindString(3, it) } ?: statement.bindNull(3)
                entity.dispType?.let { statement.bindString(4, it) } ?: statement.bindNull(4)
                entity.couponName?.let { statement.bindString(5, it) } ?: statement.bindNull(5)
                entity.thumbnailImage?.let { statement.bindString(6, it) } ?: statement.bindNull(6)
                entity.barcode?.let { statement.bindString(7, it) } ?: statement.bindNull(7)
                entity.barcodeNo?.let { statement.bindString(8, it) } ?: statement.bindNull(8)
                entity.displayStartAt?.let { statement.bindString(9, it) } ?: statement.bindNull(9)
                entity.displayEndAt?.let { statement.bindString(10, it) } ?: statement.bindNull(10)
                entity.couponExplain?.let { statement.bindString(11, it) } ?: statement.bindNull(11)
                entity.notandum?.let { statement.bindString(12, it) } ?: statement.bindNull(12)
                // Same rule as in insertion: the !! throws when the converter gives null for a
                // non-null time.
                entity.createdAt?.let { statement.bindString(13, converter.fromOffsetDateTime(it)!!) } ?: statement.bindNull(13)
                entity.updatedAt?.let { statement.bindString(14, converter.fromOffsetDateTime(it)!!) } ?: statement.bindNull(14)
                entity.couponUsedFlag?.let { statement.bindString(15, it) } ?: statement.bindNull(15)
                entity.couponGetFlag?.let { statement.bindString(16, it) } ?: statement.bindNull(16)
                entity.couponStockFlag?.let { statement.bindString(17, it) } ?: statement.bindNull(17)
                entity.discountType?.let { statement.bindString(18, it) } ?: statement.bindNull(18)
                entity.discountValue?.let { statement.bindString(19, it) } ?: statement.bindNull(19)
                // WHERE clause: id
                entity.id?.let { statement.bindLong(20, it.toLong()) } ?: statement.bindNull(20)
            }
        }

    /** Utility that can delete the database row of a domain FlyerCouponItemEntity. */
    private val __deleteAdapterOfFlyerCouponItemEntity: EntityDeletionOrUpdateAdapter<FlyerCouponItemEntity> =
        object : EntityDeletionOrUpdateAdapter<FlyerCouponItemEntity>(laxDatabase) {
            // Rows are matched by id only. An entity with a null id binds NULL and therefore
            // deletes nothing.
            protected override fun createQuery(): String = "DELETE FROM `flyer_coupons` WHERE `id` = ?"

            // Only the id is bound; no other field of the entity affects which row is deleted.
            protected override fun bind(statement: SupportSQLiteStatement, entity: FlyerCouponItemEntity) {
                // WHERE clause: id
                entity.id?.let { statement.bindLong(1, it.toLong()) } ?: statement.bindNull(1)
            }
        }

    /**
     * Room compiles this statement once and hands it out through acquire. Each acquire must be
     * paired with release, as deleteAll does in its finally block.
     */
    private val __preparedStmtOfDeleteAll: SharedSQLiteStatement = object : SharedSQLiteStatement(laxDatabase) {
        // No WHERE clause, so every row of the table is removed.
        override fun createQuery(): String = "DELETE FROM flyer_coupons"
    }

    /**
     * The true flag passed to CoroutinesRoom.execute marks this as a write that runs as a
     * transaction. The callable's value, Unit, becomes the result.
     */
    override suspend fun deleteAll() = CoroutinesRoom.execute(__db, true, Callable {
        // Acquired before the transaction opens, so the finally block releases it even when the
        // delete throws.
        val statement: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
        __db.beginTransaction()
        try {
            // The returned row count is dropped; callers cannot tell how many rows were removed,
            // and an empty table simply removes zero.
            statement.executeUpdateDelete()
            // Without this call, endTransaction rolls the delete back. It is reached only if
            // executeUpdateDelete did not throw.
            __db.setTransactionSuccessful()
            Unit
        } finally {
            // Ends (commits or rolls back) the transaction first, then hands the statement back
            // for reuse.
            __db.endTransaction()
            __preparedStmtOfDeleteAll.release(statement)
        }
    })

    /**
     * The whole list is written in one transaction. If any entity throws while binding or
     * inserting, endTransaction runs without success and every row already inserted from this list
     * is rolled back. An empty list inserts nothing and commits.
     */
    override suspend fun insertAll(entities: List<FlyerCouponItemEntity>) = CoroutinesRoom.execute(__db, true, Callable {
        __db.beginTransaction()
        try {
            // Each entity is bound and executed in list order. Because of OR REPLACE, two entities
            // sharing id 5 leave one row holding the second entity's values.
            __insertAdapterOfFlyerCouponItemEntity.insert(entities)
            __db.setTransactionSuccessful()
            Unit
        } finally {
            __db.endTransaction()
        }
    })

    /**
     * Returns the first row whose campaign_id equals the argument, or null when none matches.
     */
    override suspend fun findByCampaignId(campaignId: String): FlyerCouponItemEntity? {
        val _sql = "SELECT * FROM flyer_coupons WHERE campaign_id = ?"
        // Takes a pooled query sized for one bound argument. It is released in the finally block
        // after the cursor closes and must not be used afterwards.
        val _statement = RoomSQLiteQuery.acquire(_sql, 1)
        if (campaignId == null) {
            _statement.bindNull(1)
        } else {
            _statement.bindString(1, campaignId)
        }
        val _cancellationSignal = DBUtil.createCancellationSignal()
        // false marks this as a read that runs outside a transaction. The callable's nullable
        // entity is the return value.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<FlyerCouponItemEntity?> {
            val _stmt = DBUtil.query(__db, _statement, false, null)
            try {
                // The OrThrow lookups make this read strict: a missing column throws before any
                // row is read. This is unlike mapCursorToEntity, which reads a missing column as
                // null.
                val idIndex = CursorUtil.getColumnIndexOrThrow(_stmt, "id")
                val campaignIdIndex = CursorUtil.getColumnIndexOrThrow(_stmt, "campaign_id")
                val tagTextIndex = CursorUtil.getColumnIndexOrThrow(_stmt, "tag_text")
                val dispTypeIndex = CursorUtil.getColumnIndexOrThrow(_stmt, "disp_type")
                val couponNameIndex = CursorUtil.getColumnIndexOrThrow(_stmt, "coupon_name")
                val thumbnailImageIndex = CursorUtil.getColumnIndexOrThrow(_stmt, "thumbnail_image")
                val barcodeIndex = CursorUtil.getColumnIndexOrThrow(_stmt, "barcode")
                val barcodeNoIndex = CursorUtil.getColumnIndexOrThrow(_stmt, "barcode_no")
                val displayStartAtIndex = CursorUtil.getColumnIndexOrThrow(_stmt, "display_start_at")
                val displayEndAtIndex = CursorUtil.getColumnIndexOrThrow(_stmt, "display_end_at")
                val couponExplainIndex = CursorUtil.getColumnIndexOrThrow(_stmt, "coupon_explain")
                val notAndumIndex = CursorUtil.getColumnIndexOrThrow(_stmt, "notandum")
                val createdAtIndex = CursorUtil.getColumnIndexOrThrow(_stmt, "created_at")
                val updatedAtIndex = CursorUtil.getColumnIndexOrThrow(_stmt, "updated_at")
                val couponUsedFlagIndex = CursorUtil.getColumnIndexOrThrow(_stmt, "coupon_used_flag")
                val couponGetFlagIndex = CursorUtil.getColumnIndexOrThrow(_stmt, "coupon_get_flag")
                val couponStockFlagIndex = CursorUtil.getColumnIndexOrThrow(_stmt, "coupon_stock_flag")
                val discountTypeIndex = CursorUtil.getColumnIndexOrThrow(_stmt, "discount_type")
                val discountValueIndex = CursorUtil.getColumnIndexOrThrow(_stmt, "discount_value")
                // moveToFirst is false on an empty result, giving null. Only the first row is
                // mapped, and with no ORDER BY the query does not fix which of several rows with
                // the same campaign_id comes first.
                val _result = if (_stmt.moveToFirst()) {
                    FlyerCouponItemEntity(
                        id = if (_stmt.isNull(idIndex)) null else _stmt.getInt(idIndex),
                        campaignId = if (_stmt.isNull(campaignIdIndex)) null else _stmt.getString(campaignIdIndex),
                        tagText = if (_stmt.isNull(tagTextIndex)) null else _stmt.getString(tagTextIndex),
                        dispType = if (_stmt.isNull(dispTypeIndex)) null else _stmt.getString(dispTypeIndex),
                        couponName = if (_stmt.isNull(couponNameIndex)) null else _stmt.getString(couponNameIndex),
                        thumbnailImage = if (_stmt.isNull(thumbnailImageIndex)) null else _stmt.getString(thumbnailImageIndex),
                        barcode = if (_stmt.isNull(barcodeIndex)) null else _stmt.getString(barcodeIndex),
                        barcodeNo = if (_stmt.isNull(barcodeNoIndex)) null else _stmt.getString(barcodeNoIndex),
                        displayStartAt = if (_stmt.isNull(displayStartAtIndex)) null else _stmt.getString(displayStartAtIndex),
                        displayEndAt = if (_stmt.isNull(displayEndAtIndex)) null else _stmt.getString(displayEndAtIndex),
                        couponExplain = if (_stmt.isNull(couponExplainIndex)) null else _stmt.getString(couponExplainIndex),
                        notandum = if (_stmt.isNull(notAndumIndex)) null else _stmt.getString(notAndumIndex),
                        createdAt = converter.parseDateTime(if (_stmt.isNull(createdAtIndex)) null else _stmt.getString(createdAtIndex))!!,
                        updatedAt = converter.parseDateTime(if (_stmt.isNull(updatedAtIndex)) null else _stmt.getString(updatedAtIndex))!!,
                        couponUsedFlag = if (_stmt.isNull(couponUsedFlagIndex)) null else _stmt.getString(couponUsedFlagIndex),
                        couponGetFlag = if (_stmt.isNull(couponGetFlagIndex)) null else _stmt.getString(couponGetFlagIndex),
                        couponStockFlag = if (_stmt.isNull(couponStockFlagIndex)) null else _stmt.getString(couponStockFlagIndex),
                        discountType = if (_stmt.isNull(discountTypeIndex)) null else _stmt.getString(discountTypeIndex),
                        discountValue = if (_stmt.isNull(discountValueIndex)) null else _stmt.getString(discountValueIndex)
                    )
                } else {
                    // No matching campaign_id yields null rather than an exception.
                    null
                }
                _result
            } finally {
                // The cursor is closed before the pooled query is released, on both the normal and
                // the throwing path.
                _stmt.close()
                _statement.release()
            }
        })
    }

    /**
     * Runs the caller's SQL as given, so its columns can be any subset, and rows are mapped with
     * the lenient mapCursorToEntity. The result is typed Any? but holds an ArrayList of
     * FlyerCouponItemEntity, which is empty when no row matches.
     */
    override suspend fun rawQuery(query: SimpleSQLiteQuery): Any? {
        val _cancellationSignal = DBUtil.createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable {
            val _stmt = DBUtil.query(__db, query, false, null)
            try {
                // Presized to the cursor's row count so adding every row does not grow the list.
                val _result = ArrayList<FlyerCouponItemEntity>(_stmt.count)
                // The cursor starts before the first row, so the first moveToNext lands on row one
                // and the loop ends after the last row.
                while (_stmt.moveToNext()) {
                    val _item: FlyerCouponItemEntity = mapCursorToEntity(_stmt)
                    _result.add(_item)
                }
                _result
            } finally {
                // Only the cursor is closed here; the query object stays with the caller.
                _stmt.close()
            }
        })
    }

    /**
     * Lists rows whose disp_type equals 2 and whose barcode and barcode_no are both non-null, in
     * whatever order the query yields them.
     */
    override suspend fun getBarcodeCoupons(): List<FlyerCouponItemEntity> {
        val _sql = "\n        SELECT *\n        FROM flyer_coupons\n        WHERE disp_type = 2\n        AND barcode IS NOT NULL\n        AND barcode_no IS NOT NULL\n        "
        // Zero bound arguments, since every condition is fixed in the SQL text.
        val _statement = RoomSQLiteQuery.acquire(_sql, 0)
        val _cancellationSignal = DBUtil.createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable {
            val _stmt = DBUtil.query(__db, _statement, false, null)
            try {
                // Strict lookups again: a result missing any of these columns throws instead of
                // mapping nulls.
                val idIndex = CursorUtil.getColumnIndexOrThrow(_stmt, "id")
                val campaignIdIndex = CursorUtil.getColumnIndexOrThrow(_stmt, "campaign_id")
                val tagTextIndex = CursorUtil.getColumnIndexOrThrow(_stmt, "tag_text")
                val dispTypeIndex = CursorUtil.getColumnIndexOrThrow(_stmt, "disp_type")
                val couponNameIndex = CursorUtil.getColumnIndexOrThrow(_stmt, "coupon_name")
                val thumbnailImageIndex = CursorUtil.getColumnIndexOrThrow(_stmt, "thumbnail_image")
                val barcodeIndex = CursorUtil.getColumnIndexOrThrow(_stmt, "barcode")
                val barcodeNoIndex = CursorUtil.getColumnIndexOrThrow(_stmt, "barcode_no")
                val displayStartAtIndex = CursorUtil.getColumnIndexOrThrow(_stmt, "display_start_at")
                val displayEndAtIndex = CursorUtil.getColumnIndexOrThrow(_stmt, "display_end_at")
                val couponExplainIndex = CursorUtil.getColumnIndexOrThrow(_stmt, "coupon_explain")
                val notAndumIndex = CursorUtil.getColumnIndexOrThrow(_stmt, "notandum")
                val createdAtIndex = CursorUtil.getColumnIndexOrThrow(_stmt, "created_at")
                val updatedAtIndex = CursorUtil.getColumnIndexOrThrow(_stmt, "updated_at")
                val couponUsedFlagIndex = CursorUtil.getColumnIndexOrThrow(_stmt, "coupon_used_flag")
                val couponGetFlagIndex = CursorUtil.getColumnIndexOrThrow(_stmt, "coupon_get_flag")
                val couponStockFlagIndex = CursorUtil.getColumnIndexOrThrow(_stmt, "coupon_stock_flag")
                val discountTypeIndex = CursorUtil.getColumnIndexOrThrow(_stmt, "discount_type")
                val discountValueIndex = CursorUtil.getColumnIndexOrThrow(_stmt, "discount_value")
                // Presized from the cursor count; an empty match returns an empty list, never
                // null.
                val _result = ArrayList<FlyerCouponItemEntity>(_stmt.count)
                while (_stmt.moveToNext()) {
                    val _item = FlyerCouponItemEntity(
                        id = if (_stmt.isNull(idIndex)) null else _stmt.getInt(idIndex),
                        campaignId = if (_stmt.isNull(campaignIdIndex)) null else _stmt.getString(campaignIdIndex),
                        tagText = if (_stmt.isNull(tagTextIndex)) null else _stmt.getString(tagTextIndex),
                        dispType = if (_stmt.isNull(dispTypeIndex)) null else _stmt.getString(dispTypeIndex),
                        couponName = if (_stmt.isNull(couponNameIndex)) null else _stmt.getString(couponNameIndex),
                        thumbnailImage = if (_stmt.isNull(thumbnailImageIndex)) null else _stmt.getString(thumbnailImageIndex),
                        barcode = if (_stmt.isNull(barcodeIndex)) null else _stmt.getString(barcodeIndex),
                        barcodeNo = if (_stmt.isNull(barcodeNoIndex)) null else _stmt.getString(barcodeNoIndex),
                        displayStartAt = if (_stmt.isNull(displayStartAtIndex)) null else _stmt.getString(displayStartAtIndex),
                        displayEndAt = if (_stmt.isNull(displayEndAtIndex)) null else _stmt.getString(displayEndAtIndex),
                        couponExplain = if (_stmt.isNull(couponExplainIndex)) null else _stmt.getString(couponExplainIndex),
                        notandum = if (_stmt.isNull(notAndumIndex)) null else _stmt.getString(notAndumIndex),
                        createdAt = converter.parseDateTime(if (_stmt.isNull(createdAtIndex)) null else _stmt.getString(createdAtIndex))!!,
                        updatedAt = converter.parseDateTime(if (_stmt.isNull(updatedAtIndex)) null else _stmt.getString(updatedAtIndex))!!,
                        couponUsedFlag = if (_stmt.isNull(couponUsedFlagIndex)) null else _stmt.getString(couponUsedFlagIndex),
                        couponGetFlag = if (_stmt.isNull(couponGetFlagIndex)) null else _stmt.getString(couponGetFlagIndex),
                        couponStockFlag = if (_stmt.isNull(couponStockFlagIndex)) null else _stmt.getString(couponStockFlagIndex),
                        discountType = if (_stmt.isNull(discountTypeIndex)) null else _stmt.getString(discountTypeIndex),
                        discountValue = if (_stmt.isNull(discountValueIndex)) null else _stmt.getString(discountValueIndex)
                    )
                    // Rows are appended in cursor order and no deduplication is done.
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
                // Closing the cursor and then releasing the pooled query happens even if mapping a
                // row throws, for example on a null created_at.
                _statement.release()
            }
        })
    }

    /**
     * Lists disp_type 2 rows that are not marked used. In SQL, NULL != 1 is NULL, not true, so
     * without the IS NULL branch a row with no coupon_used_flag would be dropped. With it, a row
     * with a NULL flag is kept and a row with a flag of 1 is excluded.
     */
    override suspend fun getUnusedCoupons(): List<FlyerCouponItemEntity> {
        val _sql = "\n        SELECT *\n        FROM flyer_coupons\n        WHERE disp_type = 2\n        AND (coupon_used_flag != 1\n            OR coupon_used_flag IS NULL)\n\n        "
        // No arguments are bound; the filter values are written into the SQL text.
        val _statement = RoomSQLiteQuery.acquire(_sql, 0)
        val _cancellationSignal = DBUtil.createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable {
            val _stmt = DBUtil.query(__db, _statement, false, null)
            try {
                // Presized from the row count, as in the other list reads.
                val _result = ArrayList<FlyerCouponItemEntity>(_stmt.count)
                while (_stmt.moveToNext()) {
                    // Uses the lenient mapper, so any missing column reads as null instead of
                    // throwing, except the two time columns, which still must map to non-null
                    // values.
                    val _item: FlyerCouponItemEntity = mapCursorToEntity(_stmt)
                    _result.add(_item)
                }
                _result
            } finally {
                // Cursor first, then the pooled query, mirroring the other reads.
                _stmt.close()
                _statement.release()
            }
        })
    }

    /**
     * Writes one entity over the row with its id inside a transaction. handle's affected-row count
     * is dropped, so an entity whose id matches no row (or is null) finishes without error and
     * changes nothing.
     */
    override suspend fun updateCoupon(entity: FlyerCouponItemEntity) = CoroutinesRoom.execute(__db, true, Callable {
        __db.beginTransaction()
        try {
            // A constraint failure under OR ABORT throws here. endTransaction then runs without
            // success and nothing is committed.
            __updateAdapterOfFlyerCouponItemEntity.handle(entity)
            __db.setTransactionSuccessful()
            Unit
        } finally {
            __db.endTransaction()
        }
    })

    // The names the Java callables and adapters of this DAO read.
    @JvmField val deleteAllStatement = __preparedStmtOfDeleteAll
    /**
     * The same database object as __db, exposed under a plainer name.
     */
    @JvmField val database = __db
    /**
     * The same insertion adapter used by insertAll, so outside callers bind and insert with
     * identical SQL and column order.
     */
    @JvmField val insertionAdapter = __insertAdapterOfFlyerCouponItemEntity
    /**
     * Lets code outside the class reach the private lenient mapper, using the given instance's
     * converter for the time columns.
     */
    companion object { @JvmStatic fun readEntity(dao: FlyerCouponDaoImpl, cursor: Cursor) = dao.mapCursorToEntity(cursor) }
}
