/*
 * Reads and writes the ldcp_coupons table by hand with Room's runtime classes, mapping each row to
 * CampaignCouponContentEntity. Reads build a pooled RoomSQLiteQuery and run it through
 * CoroutinesRoom.execute with a cancellation signal. They resolve column positions by name, copy
 * each column with a null check, and turn the four date columns into OffsetDateTime through the
 * shared converter. Writes go through the insertion adapter and a shared DELETE statement, each
 * wrapped in its own transaction. replaceAll nests both of these inside one outer transaction.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import jp.co.lorrovia.data.storage.room.CursorUtil
import jp.co.lorrovia.data.storage.room.DBUtil
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import java.time.OffsetDateTime
import java.util.concurrent.Callable
import jp.co.lorrovia.data.storage.room.LaxDatabase
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter

/**
 * クーポン dao 実装。
 */
class CouponDaoImpl(database: LaxDatabase) : LdcpCouponDao {

    /**
     * Database given at construction; every query and transaction in this class runs against it.
     */
    @JvmField val database: RoomDatabase
    /**
     * Turns stored date-time text into OffsetDateTime while rows are read; one instance serves all
     * reads of this DAO.
     */
    @JvmField val converter: OffsetDateTimeConverter = OffsetDateTimeConverter()
    /**
     * Built in init from this DAO and the database; insertAll hands whole lists to it.
     */
    private val insertionAdapter: EntityInsertionAdapter<CampaignCouponContentEntity>
    /**
     * Reusable compiled statement; deleteAll acquires it and releases it after each use so it can
     * be handed out again.
     */
    @JvmField val deleteStatement: SharedSQLiteStatement

    /**
     * database is assigned first, then the insertion adapter and delete statement are built
     * against that same database.
     */
    init {
        this.database = database
        this.insertionAdapter = CouponInsertAdapter(this, database)
        CouponUpdateAdapter(this, database)
        this.deleteStatement = CouponDeleteAllStatement(database)
    }

    /**
     * Returns every row of ldcp_coupons in no specified order, since the query has no ORDER BY; an
     * empty table gives an empty list.
     */
    override suspend fun getAll(): List<CampaignCouponContentEntity> {
        val sql: String = "SELECT * FROM ldcp_coupons"
        // Zero bind arguments because the query has no placeholders; the statement comes from
        // Room's pool and is released in the finally block below.
        val statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql,
                0)
        // Lets cancelling the calling coroutine cancel the running query.
        val cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
        // false means the read is not wrapped in a transaction; Room runs the Callable on its
        // query executor and hands the result back to the suspended caller.
        val _result: List<CampaignCouponContentEntity> = CoroutinesRoom.execute(database, false,
                cancellationSignal, object : Callable<List<CampaignCouponContentEntity>> {
            override fun call(): List<CampaignCouponContentEntity> {
                val _cursor: Cursor = DBUtil.query(database, statement, false, null)
                try {
                    // Column positions are looked up by name once per query, so the row loop reads
                    // by position and does not depend on the column order of SELECT *.
                    val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfCampaignId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "campaign_id")
                    val _cursorIndexOfGiftId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "gift_id")
                    val _cursorIndexOfCouponCode: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "coupon_code")
                    val _cursorIndexOfApliCouponName: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "apli_coupon_name")
                    val _cursorIndexOfThumbnailImage: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "thumbnail_image")
                    val _cursorIndexOfCouponStartDate: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "coupon_start_date")
                    val _cursorIndexOfCouponEndDate: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "coupon_end_date")
                    val _cursorIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "created_at")
                    val _cursorIndexOfUpdatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "updated_at")
                    // Capacity is the cursor's row count, so the list does not grow while it is
                    // filled.
                    val _result: MutableList<CampaignCouponContentEntity> =
                            ArrayList<CampaignCouponContentEntity>(_cursor.getCount())
                    // The cursor starts before the first row, so moveToNext visits each row once
                    // and ends the loop when no row is left.
                    while (_cursor.moveToNext()) {
                        val _item: CampaignCouponContentEntity
                        val _tmpId: Int?
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId)
                        }
                        val _tmpCampaignId: String?
                        if (_cursor.isNull(_cursorIndexOfCampaignId)) {
                            _tmpCampaignId = null
                        } else {
                            _tmpCampaignId = _cursor.getString(_cursorIndexOfCampaignId)
                        }
                        val _tmpGiftId: String?
                        if (_cursor.isNull(_cursorIndexOfGiftId)) {
                            _tmpGiftId = null
                        } else {
                            _tmpGiftId = _cursor.getString(_cursorIndexOfGiftId)
                        }
                        val _tmpCouponCode: String?
                        if (_cursor.isNull(_cursorIndexOfCouponCode)) {
                            _tmpCouponCode = null
                        } else {
                            _tmpCouponCode = _cursor.getString(_cursorIndexOfCouponCode)
                        }
                        val _tmpApliCouponName: String?
                        if (_cursor.isNull(_cursorIndexOfApliCouponName)) {
                            _tmpApliCouponName = null
                        } else {
                            _tmpApliCouponName = _cursor.getString(_cursorIndexOfApliCouponName)
                        }
                        val _tmpThumbnailImage: String?
                        if (_cursor.isNull(_cursorIndexOfThumbnailImage)) {
                            _tmpThumbnailImage = null
                        } else {
                            _tmpThumbnailImage = _cursor.getString(_cursorIndexOfThumbnailImage)
                        }
                        val _tmpCouponStartDate: OffsetDateTime?
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfCouponStartDate)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfCouponStartDate)
                        }
                        // Dates are read as text and parsed by the converter; a NULL column passes
                        // null into parseDateTime.
                        _tmpCouponStartDate = converter.parseDateTime(_tmp)
                        val _tmpCouponEndDate: OffsetDateTime?
                        val _tmp_1: String?
                        if (_cursor.isNull(_cursorIndexOfCouponEndDate)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfCouponEndDate)
                        }
                        _tmpCouponEndDate = converter.parseDateTime(_tmp_1)
                        val _tmpCreatedAt: OffsetDateTime?
                        val _tmp_2: String?
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfCreatedAt)
                        }
                        _tmpCreatedAt = converter.parseDateTime(_tmp_2)
                        val _tmpUpdatedAt: OffsetDateTime?
                        val _tmp_3: String?
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfUpdatedAt)
                        }
                        _tmpUpdatedAt = converter.parseDateTime(_tmp_3)
                        // campaign_id, gift_id, coupon_code, created_at and updated_at must be
                        // non-null. A NULL in any of them, or a date the converter returns as
                        // null, throws NullPointerException through !! and fails the whole read.
                        // For example, one row with coupon_code NULL makes getAll throw instead of
                        // returning the other rows.
                        _item = CampaignCouponContentEntity(_tmpId, _tmpCampaignId!!, _tmpGiftId!!,
                                _tmpCouponCode!!, _tmpApliCouponName, _tmpThumbnailImage,
                                _tmpCouponStartDate, _tmpCouponEndDate, _tmpCreatedAt!!, _tmpUpdatedAt!!)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // Closing the cursor and releasing the statement in finally keeps both from
                    // leaking when mapping a row throws.
                    _cursor.close()
                    statement.release()
                }
            }
        })
        return _result
    }

    /**
     * Clears ldcp_coupons; true makes CoroutinesRoom run the Callable on Room's transaction
     * executor.
     */
    override suspend fun deleteAll() {
        CoroutinesRoom.execute(database, true,
                 object : Callable<Unit> {
            override fun call() {
                // acquire hands out the shared statement for exclusive use until it is released
                // below.
                val _stmt: SupportSQLiteStatement = deleteStatement.acquire()
                try {
                    // endTransaction commits only if setTransactionSuccessful was reached, so an
                    // exception from executeUpdateDelete rolls the delete back.
                    database.beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                } finally {
                    // Released in the outer finally so the statement is returned even when the
                    // transaction fails.
                    deleteStatement.release(_stmt)
                }
            }
        })
    }

    /**
     * Inserts every entity in one transaction, so if the adapter throws partway, the rows already
     * inserted are rolled back with it; how conflicts are handled is up to the insertion adapter.
     */
    override suspend fun insertAll(arrayList: List<CampaignCouponContentEntity>) {
        CoroutinesRoom.execute(database, true,
                 object : Callable<Unit> {
            override fun call() {
                database.beginTransaction()
                try {
                    insertionAdapter.insert(arrayList)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        })
    }

    /**
     * Runs deleteAll, then insertAll, inside one outer transaction that their own transactions
     * join. A failure in insertAll therefore also undoes the delete, and the table keeps its
     * previous rows. The order matters: inserting first would have the new rows wiped by the
     * delete.
     */
    override suspend fun replaceAll(list: ArrayList<CampaignCouponContentEntity>) {
        return database.withTransaction {
            deleteAll()
            insertAll(list)
        }
    }

    /**
     * Looks up the coupon whose campaign id, coupon code and gift id all equal the arguments;
     * returns null when no row matches.
     */
    override suspend fun findCoupon(
        campaignId: String,
        code: String,
        giftId: String
    ): CampaignCouponContentEntity? {
        val sql: String = "SELECT * FROM ldcp_coupons WHERE campaign_id = ? AND coupon_code = ? AND gift_id = ?"
        // Three placeholders, bound below by 1-based index in the order they appear in the WHERE
        // clause.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, 3)
        var _argIndex: Int = 1
        if (campaignId == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, campaignId)
        }
        _argIndex = 2
        if (code == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, code)
        }
        _argIndex = 3
        if (giftId == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, giftId)
        }
        // Binding is done before execution; the bound statement is only run when Room invokes the
        // Callable.
        val cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
        return CoroutinesRoom.execute(database, false, cancellationSignal,
                object : Callable<CampaignCouponContentEntity?> {
            override fun call(): CampaignCouponContentEntity? {
                val _cursor: Cursor = DBUtil.query(database, _statement, false, null)
                try {
                    val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfCampaignId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "campaign_id")
                    val _cursorIndexOfGiftId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "gift_id")
                    val _cursorIndexOfCouponCode: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "coupon_code")
                    val _cursorIndexOfApliCouponName: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "apli_coupon_name")
                    val _cursorIndexOfThumbnailImage: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "thumbnail_image")
                    val _cursorIndexOfCouponStartDate: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "coupon_start_date")
                    val _cursorIndexOfCouponEndDate: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "coupon_end_date")
                    val _cursorIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "created_at")
                    val _cursorIndexOfUpdatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "updated_at")
                    val _result: CampaignCouponContentEntity?
                    if (_cursor.moveToFirst()) {
                        val _tmpId: Int?
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId)
                        }
                        val _tmpCampaignId: String?
                        if (_cursor.isNull(_cursorIndexOfCampaignId)) {
                            _tmpCampaignId = null
                        } else {
                            _tmpCampaignId = _cursor.getString(_cursorIndexOfCampaignId)
                        }
                        val _tmpGiftId: String?
                        if (_cursor.isNull(_cursorIndexOfGiftId)) {
                            _tmpGiftId = null
                        } else {
                            _tmpGiftId = _cursor.getString(_cursorIndexOfGiftId)
                        }
                        val _tmpCouponCode: String?
                        if (_cursor.isNull(_cursorIndexOfCouponCode)) {
                            _tmpCouponCode = null
                        } else {
                            _tmpCouponCode = _cursor.getString(_cursorIndexOfCouponCode)
                        }
                        val _tmpApliCouponName: String?
                        if (_cursor.isNull(_cursorIndexOfApliCouponName)) {
                            _tmpApliCouponName = null
                        } else {
                            _tmpApliCouponName = _cursor.getString(_cursorIndexOfApliCouponName)
                        }
                        val _tmpThumbnailImage: String?
                        if (_cursor.isNull(_cursorIndexOfThumbnailImage)) {
                            _tmpThumbnailImage = null
                        } else {
                            _tmpThumbnailImage = _cursor.getString(_cursorIndexOfThumbnailImage)
                        }
                        val _tmpCouponStartDate: OffsetDateTime?
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfCouponStartDate)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfCouponStartDate)
                        }
                        _tmpCouponStartDate = converter.parseDateTime(_tmp)
                        val _tmpCouponEndDate: OffsetDateTime?
                        val _tmp_1: String?
                        if (_cursor.isNull(_cursorIndexOfCouponEndDate)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfCouponEndDate)
                        }
                        _tmpCouponEndDate = converter.parseDateTime(_tmp_1)
                        val _tmpCreatedAt: OffsetDateTime?
                        val _tmp_2: String?
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfCreatedAt)
                        }
                        _tmpCreatedAt = converter.parseDateTime(_tmp_2)
                        val _tmpUpdatedAt: OffsetDateTime?
                        val _tmp_3: String?
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfUpdatedAt)
                        }
                        _tmpUpdatedAt = converter.parseDateTime(_tmp_3)
                        // The same non-null rule as in getAll holds: a matching row with NULL in a
                        // required column throws instead of returning null.
                        _result = CampaignCouponContentEntity(_tmpId, _tmpCampaignId!!, _tmpGiftId!!,
                                _tmpCouponCode!!, _tmpApliCouponName, _tmpThumbnailImage,
                                _tmpCouponStartDate, _tmpCouponEndDate, _tmpCreatedAt!!, _tmpUpdatedAt!!)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                    // The statement goes back to the pool here, so it cannot be executed again
                    // after this call.
                    _statement.release()
                }
            }
        })
    }
}
