/*
 * Reads and writes rows of the special_coupons table through Room on behalf of SpecialCouponDao,
 * turning each row into a SpecialCouponItemEntity made of nullable text fields plus two
 * OffsetDateTime timestamps. Reads go through CoroutinesRoom.execute outside a transaction: getAll
 * runs a fixed SELECT and maps columns by name, and rawQuery hands a caller-built query to a
 * separate callable. Writes run inside transactions: insertAll feeds the list to the insertion
 * adapter, deleteAll delegates to a callable, and replaceAll runs both under one outer
 * transaction. The insertion adapter and the delete statement are built once in init and kept for
 * as long as the DAO exists.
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
import androidx.sqlite.db.SimpleSQLiteQuery
import java.time.OffsetDateTime
import java.util.concurrent.Callable
import jp.co.lorrovia.data.storage.room.LaxDatabase
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter

@Suppress("UNCHECKED_CAST")
class SpecialCouponDao2(
    __db: LaxDatabase
) : SpecialCouponDao {
    /**
     * Stored as the RoomDatabase base type even though the constructor takes a LaxDatabase. Every
     * query, execute call and transaction in this class runs against this one reference, which is
     * assigned in init.
     */
    @JvmField
    val __db: RoomDatabase

    /**
     * One converter instance per DAO. Kotlin runs property initializers in declaration order
     * before init, so this field already holds its value when init passes this to the insertion
     * adapter. The reads in this class call OffsetDateTimeConverter.parseDateTime through the
     * class name, not through this instance.
     */
    @JvmField
    val __dateTimeConverter1: OffsetDateTimeConverter = OffsetDateTimeConverter()

    // The name SpecialCouponInsertAdapter reads.
    @JvmField
    val dateTimeConverter = __dateTimeConverter1

    /**
     * Built with both this DAO and the database. In this class it is called only from insertAll,
     * and only inside the transaction that insertAll opens.
     */
    @JvmField
    val __insertionAdapterOfSpecialCouponItemEntity:
            EntityInsertionAdapter<SpecialCouponItemEntity>

    /**
     * Room's SharedSQLiteStatement keeps one compiled statement that can be acquired and released
     * repeatedly instead of being compiled again on each call. This one is created once in init
     * from DeleteSpecialCouponsStatement.
     */
    @JvmField
    val __deleceSpecialCouponsStatement: SharedSQLiteStatement

    init {
        // this.__db is the field, while the bare __db is the constructor parameter. The two lines
        // below use the parameter, which refers to the same object.
        this.__db = __db
        // Passes this while the constructor is still running. The converter fields above are
        // already assigned, because their initializers come before init. Moving those declarations
        // below this block would hand the adapter a DAO whose converter fields are still unset.
        this.__insertionAdapterOfSpecialCouponItemEntity = SpecialCouponInsertAdapter(this,__db)
        // Created once here and never recreated, so every use shares the same compiled statement.
        this.__deleceSpecialCouponsStatement = DeleteSpecialCouponsStatement(__db)
    }

    companion object {
        // Builds an entity from a cursor in which any column may be missing; missing columns become null.
        @JvmStatic
        fun entityFromCursor(dao: SpecialCouponDao2, cursor: Cursor): SpecialCouponItemEntity {
            // Each lookup yields -1 when the cursor has no column of that name, and the checks
            // below treat -1 like SQL NULL. Values are read only from the cursor's current row, so
            // the caller must move the cursor onto a row before calling this.
            val _cursorIndexOfId: Int = CursorUtil.getColumnIndex(cursor, "id")
            val _cursorIndexOfCouponCode: Int = CursorUtil.getColumnIndex(cursor, "coupon_code")
            val _cursorIndexOfCouponType: Int = CursorUtil.getColumnIndex(cursor, "coupon_type")
            val _cursorIndexOfCouponName: Int = CursorUtil.getColumnIndex(cursor, "coupon_name")
            val _cursorIndexOfUsePoint: Int = CursorUtil.getColumnIndex(cursor, "use_point")
            val _cursorIndexOfThumbnailImage: Int = CursorUtil.getColumnIndex(cursor, "thumbnail_image")
            val _cursorIndexOfDisplayStartAt: Int = CursorUtil.getColumnIndex(cursor, "display_start_at")
            val _cursorIndexOfDisplayEndAt: Int = CursorUtil.getColumnIndex(cursor, "display_end_at")
            val _cursorIndexOfCouponExplain: Int = CursorUtil.getColumnIndex(cursor, "coupon_explain")
            val _cursorIndexOfNotandum: Int = CursorUtil.getColumnIndex(cursor, "notandum")
            val _cursorIndexOfQuantityLimitFlag: Int = CursorUtil.getColumnIndex(cursor, "quantity_limit_flag")
            val _cursorIndexOfCouponLimitCnt: Int = CursorUtil.getColumnIndex(cursor, "coupon_limit_cnt")
            val _cursorIndexOfTotalCouponCnt: Int = CursorUtil.getColumnIndex(cursor, "total_coupon_cnt")
            val _cursorIndexOfLidLimited: Int = CursorUtil.getColumnIndex(cursor, "lid_limited")
            val _cursorIndexOfReservableTag: Int = CursorUtil.getColumnIndex(cursor, "reservable_tag")
            val _cursorIndexOfReserveTicketStopFlag: Int =
                    CursorUtil.getColumnIndex(cursor, "reserve_ticket_stop_flag")
            val _cursorIndexOfAlcoholCoupon: Int = CursorUtil.getColumnIndex(cursor, "alcohol_coupon")
            val _cursorIndexOfMethodOfLimitQuantity: Int =
                    CursorUtil.getColumnIndex(cursor, "method_of_limit_quantity")
            val _cursorIndexOfPatternOfQuantityLimit: Int =
                    CursorUtil.getColumnIndex(cursor, "pattern_of_quantity_limit")
            val _cursorIndexOfCreatedAt: Int = CursorUtil.getColumnIndex(cursor, "created_at")
            val _cursorIndexOfUpdatedAt: Int = CursorUtil.getColumnIndex(cursor, "updated_at")
            // The -1 test comes first, so the short-circuit || keeps isNull from ever being called
            // with -1. For example, a cursor from SELECT coupon_code, created_at, updated_at gives
            // _tmpId = null while coupon_code still reads its stored value.
            val _tmpId: Int? = if (_cursorIndexOfId == -1 || cursor.isNull(_cursorIndexOfId)) null
                    else cursor.getInt(_cursorIndexOfId)
            val _tmpCouponCode: String? = if (_cursorIndexOfCouponCode == -1 || cursor.isNull(_cursorIndexOfCouponCode)) null
                    else cursor.getString(_cursorIndexOfCouponCode)
            val _tmpCouponType: String? = if (_cursorIndexOfCouponType == -1 || cursor.isNull(_cursorIndexOfCouponType)) null
                    else cursor.getString(_cursorIndexOfCouponType)
            val _tmpCouponName: String? = if (_cursorIndexOfCouponName == -1 || cursor.isNull(_cursorIndexOfCouponName)) null
                    else cursor.getString(_cursorIndexOfCouponName)
            // use_point is read with getString and kept as text, like the flag and count columns
            // below. No number parsing happens in this method.
            val _tmpUsePoint: String? = if (_cursorIndexOfUsePoint == -1 || cursor.isNull(_cursorIndexOfUsePoint)) null
                    else cursor.getString(_cursorIndexOfUsePoint)
            val _tmpThumbnailImage: String? = if (_cursorIndexOfThumbnailImage == -1 || cursor.isNull(_cursorIndexOfThumbnailImage)) null
                    else cursor.getString(_cursorIndexOfThumbnailImage)
            val _tmpDisplayStartAt: String? = if (_cursorIndexOfDisplayStartAt == -1 || cursor.isNull(_cursorIndexOfDisplayStartAt)) null
                    else cursor.getString(_cursorIndexOfDisplayStartAt)
            val _tmpDisplayEndAt: String? = if (_cursorIndexOfDisplayEndAt == -1 || cursor.isNull(_cursorIndexOfDisplayEndAt)) null
                    else cursor.getString(_cursorIndexOfDisplayEndAt)
            val _tmpCouponExplain: String? = if (_cursorIndexOfCouponExplain == -1 || cursor.isNull(_cursorIndexOfCouponExplain)) null
                    else cursor.getString(_cursorIndexOfCouponExplain)
            val _tmpNotandum: String? = if (_cursorIndexOfNotandum == -1 || cursor.isNull(_cursorIndexOfNotandum)) null
                    else cursor.getString(_cursorIndexOfNotandum)
            val _tmpQuantityLimitFlag: String? = if (_cursorIndexOfQuantityLimitFlag == -1 || cursor.isNull(_cursorIndexOfQuantityLimitFlag)) null
                    else cursor.getString(_cursorIndexOfQuantityLimitFlag)
            val _tmpCouponLimitCnt: String? = if (_cursorIndexOfCouponLimitCnt == -1 || cursor.isNull(_cursorIndexOfCouponLimitCnt)) null
                    else cursor.getString(_cursorIndexOfCouponLimitCnt)
            val _tmpTotalCouponCnt: String? = if (_cursorIndexOfTotalCouponCnt == -1 || cursor.isNull(_cursorIndexOfTotalCouponCnt)) null
                    else cursor.getString(_cursorIndexOfTotalCouponCnt)
            // Same absent-or-NULL rule as the lines above, written as an if/else block. The result
            // matches the one-line form.
            val _tmpLidLimited: String?
            if (_cursorIndexOfLidLimited == -1 || cursor.isNull(_cursorIndexOfLidLimited)) {
                _tmpLidLimited = null
            } else {
                _tmpLidLimited = cursor.getString(_cursorIndexOfLidLimited)
            }
            val _tmpReservableTag: String?
            if (_cursorIndexOfReservableTag == -1 || cursor.isNull(_cursorIndexOfReservableTag)) {
                _tmpReservableTag = null
            } else {
                _tmpReservableTag = cursor.getString(_cursorIndexOfReservableTag)
            }
            val _tmpReserveTicketStopFlag: String?
            if (_cursorIndexOfReserveTicketStopFlag == -1 || cursor.isNull(_cursorIndexOfReserveTicketStopFlag)) {
                _tmpReserveTicketStopFlag = null
            } else {
                _tmpReserveTicketStopFlag = cursor.getString(_cursorIndexOfReserveTicketStopFlag)
            }
            val _tmpAlcoholCoupon: String?
            if (_cursorIndexOfAlcoholCoupon == -1 || cursor.isNull(_cursorIndexOfAlcoholCoupon)) {
                _tmpAlcoholCoupon = null
            } else {
                _tmpAlcoholCoupon = cursor.getString(_cursorIndexOfAlcoholCoupon)
            }
            val _tmpMethodOfLimitQuantity: String?
            if (_cursorIndexOfMethodOfLimitQuantity == -1 || cursor.isNull(_cursorIndexOfMethodOfLimitQuantity)) {
                _tmpMethodOfLimitQuantity = null
            } else {
                _tmpMethodOfLimitQuantity = cursor.getString(_cursorIndexOfMethodOfLimitQuantity)
            }
            val _tmpPatternOfQuantityLimit: String? = if (_cursorIndexOfPatternOfQuantityLimit == -1 || cursor.isNull(_cursorIndexOfPatternOfQuantityLimit)) null
                    else cursor.getString(_cursorIndexOfPatternOfQuantityLimit)
            // Unlike the text columns, an absent created_at column skips parsing entirely. A
            // column that is present but NULL is still passed to parseDateTime, as null.
            val _tmpCreatedAt: OffsetDateTime?
            if (_cursorIndexOfCreatedAt == -1) {
                _tmpCreatedAt = null
            } else {
                val _tmp: String? = if (cursor.isNull(_cursorIndexOfCreatedAt)) null
                        else cursor.getString(_cursorIndexOfCreatedAt)
                _tmpCreatedAt = OffsetDateTimeConverter.parseDateTime(_tmp)
            }
            // Same rule as created_at with the test inverted: _tmpUpdatedAt stays null when the
            // column is absent, and otherwise takes whatever parseDateTime returns for the text or
            // null.
            var _tmpUpdatedAt: OffsetDateTime? = null
            if (_cursorIndexOfUpdatedAt != -1) {
                val _tmp_1: String? = if (!cursor.isNull(_cursorIndexOfUpdatedAt)) cursor.getString(_cursorIndexOfUpdatedAt)
                        else null
                _tmpUpdatedAt = OffsetDateTimeConverter.parseDateTime(_tmp_1)
            }
            // Both timestamps pass through !!, so this throws NullPointerException when either
            // column is absent or parseDateTime returns null. For example, a projection without
            // created_at reaches this line with _tmpCreatedAt = null and fails, even though any of
            // the other nineteen columns may be missing. The values are passed by position and
            // must follow the entity constructor's parameter order.
            return SpecialCouponItemEntity(_tmpId,_tmpCouponCode,_tmpCouponType,_tmpCouponName,_tmpUsePoint,_tmpThumbnailImage,_tmpDisplayStartAt,_tmpDisplayEndAt,_tmpCouponExplain,_tmpNotandum,_tmpQuantityLimitFlag,_tmpCouponLimitCnt,_tmpTotalCouponCnt,_tmpLidLimited,_tmpReservableTag,_tmpReserveTicketStopFlag,_tmpAlcoholCoupon,_tmpMethodOfLimitQuantity,_tmpPatternOfQuantityLimit,_tmpCreatedAt!!,_tmpUpdatedAt!!)
        }
    }

    public override suspend fun getAll(): List<SpecialCouponItemEntity> {
        // The lookups below need all twenty-one column names to be present in the result. The
        // statement has no bind arguments, which is why acquire gets 0.
        val _sql: String = "SELECT * FROM special_coupons"
        // Room hands out RoomSQLiteQuery objects from a shared pool. This one goes back to the
        // pool through release in the finally block below and must not be used after that.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // Ties the read to the calling coroutine so that cancelling getAll can abort the query.
        // The signal is typed nullable and is passed on as it is.
        val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
        // false means no transaction is opened around this read. Room runs the Callable off the
        // caller's thread, and its return value becomes the result of the suspend call.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<SpecialCouponItemEntity>> {
            public override fun call(): List<SpecialCouponItemEntity> {
                val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
                try {
                    // Unlike entityFromCursor, no -1 branch follows these lookups. Each index is
                    // used as it is for every row.
                    val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfCouponCode: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "coupon_code")
                    val _cursorIndexOfCouponType: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "coupon_type")
                    val _cursorIndexOfCouponName: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "coupon_name")
                    val _cursorIndexOfUsePoint: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "use_point")
                    val _cursorIndexOfThumbnailImage: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "thumbnail_image")
                    val _cursorIndexOfDisplayStartAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "display_start_at")
                    val _cursorIndexOfDisplayEndAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "display_end_at")
                    val _cursorIndexOfCouponExplain: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "coupon_explain")
                    val _cursorIndexOfNotandum: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "notandum")
                    val _cursorIndexOfQuantityLimitFlag: Int =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_limit_flag")
                    val _cursorIndexOfCouponLimitCnt: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "coupon_limit_cnt")
                    val _cursorIndexOfTotalCouponCnt: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "total_coupon_cnt")
                    val _cursorIndexOfLidLimited: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "lid_limited")
                    val _cursorIndexOfReservableTag: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "reservable_tag")
                    val _cursorIndexOfReserveTicketStopFlag: Int =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "reserve_ticket_stop_flag")
                    val _cursorIndexOfAlcoholCoupon: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "alcohol_coupon")
                    val _cursorIndexOfMethodOfLimitQuantity: Int =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "method_of_limit_quantity")
                    val _cursorIndexOfPatternOfQuantityLimit: Int =
                            CursorUtil.getColumnIndexOrThrow(_cursor, "pattern_of_quantity_limit")
                    val _cursorIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "created_at")
                    val _cursorIndexOfUpdatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "updated_at")
                    // Presized to the row count. With an empty table the loop never runs and an
                    // empty list is returned, not null.
                    val _result: MutableList<SpecialCouponItemEntity> =
                            ArrayList<SpecialCouponItemEntity>(_cursor.getCount())
                    // The cursor starts before the first row, so the first moveToNext lands on row
                    // 0. The loop ends when moveToNext returns false after the last row.
                    while (_cursor.moveToNext()) {
                        val _item: SpecialCouponItemEntity
                        // In every column, SQL NULL maps to null. Any other value is read as an
                        // Int for id and as a String for the rest.
                        val _tmpId: Int?
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId)
                        }
                        val _tmpCouponCode: String?
                        if (_cursor.isNull(_cursorIndexOfCouponCode)) {
                            _tmpCouponCode = null
                        } else {
                            _tmpCouponCode = _cursor.getString(_cursorIndexOfCouponCode)
                        }
                        val _tmpCouponType: String?
                        if (_cursor.isNull(_cursorIndexOfCouponType)) {
                            _tmpCouponType = null
                        } else {
                            _tmpCouponType = _cursor.getString(_cursorIndexOfCouponType)
                        }
                        val _tmpCouponName: String?
                        if (_cursor.isNull(_cursorIndexOfCouponName)) {
                            _tmpCouponName = null
                        } else {
                            _tmpCouponName = _cursor.getString(_cursorIndexOfCouponName)
                        }
                        val _tmpUsePoint: String?
                        if (_cursor.isNull(_cursorIndexOfUsePoint)) {
                            _tmpUsePoint = null
                        } else {
                            _tmpUsePoint = _cursor.getString(_cursorIndexOfUsePoint)
                        }
                        val _tmpThumbnailImage: String?
                        if (_cursor.isNull(_cursorIndexOfThumbnailImage)) {
                            _tmpThumbnailImage = null
                        } else {
                            _tmpThumbnailImage = _cursor.getString(_cursorIndexOfThumbnailImage)
                        }
                        val _tmpDisplayStartAt: String?
                        if (_cursor.isNull(_cursorIndexOfDisplayStartAt)) {
                            _tmpDisplayStartAt = null
                        } else {
                            _tmpDisplayStartAt = _cursor.getString(_cursorIndexOfDisplayStartAt)
                        }
                        val _tmpDisplayEndAt: String?
                        if (_cursor.isNull(_cursorIndexOfDisplayEndAt)) {
                            _tmpDisplayEndAt = null
                        } else {
                            _tmpDisplayEndAt = _cursor.getString(_cursorIndexOfDisplayEndAt)
                        }
                        val _tmpCouponExplain: String?
                        if (_cursor.isNull(_cursorIndexOfCouponExplain)) {
                            _tmpCouponExplain = null
                        } else {
                            _tmpCouponExplain = _cursor.getString(_cursorIndexOfCouponExplain)
                        }
                        val _tmpNotandum: String?
                        if (_cursor.isNull(_cursorIndexOfNotandum)) {
                            _tmpNotandum = null
                        } else {
                            _tmpNotandum = _cursor.getString(_cursorIndexOfNotandum)
                        }
                        val _tmpQuantityLimitFlag: String?
                        if (_cursor.isNull(_cursorIndexOfQuantityLimitFlag)) {
                            _tmpQuantityLimitFlag = null
                        } else {
                            _tmpQuantityLimitFlag = _cursor.getString(_cursorIndexOfQuantityLimitFlag)
                        }
                        val _tmpCouponLimitCnt: String?
                        if (_cursor.isNull(_cursorIndexOfCouponLimitCnt)) {
                            _tmpCouponLimitCnt = null
                        } else {
                            _tmpCouponLimitCnt = _cursor.getString(_cursorIndexOfCouponLimitCnt)
                        }
                        val _tmpTotalCouponCnt: String?
                        if (_cursor.isNull(_cursorIndexOfTotalCouponCnt)) {
                            _tmpTotalCouponCnt = null
                        } else {
                            _tmpTotalCouponCnt = _cursor.getString(_cursorIndexOfTotalCouponCnt)
                        }
                        val _tmpLidLimited: String?
                        if (_cursor.isNull(_cursorIndexOfLidLimited)) {
                            _tmpLidLimited = null
                        } else {
                            _tmpLidLimited = _cursor.getString(_cursorIndexOfLidLimited)
                        }
                        val _tmpReservableTag: String?
                        if (_cursor.isNull(_cursorIndexOfReservableTag)) {
                            _tmpReservableTag = null
                        } else {
                            _tmpReservableTag = _cursor.getString(_cursorIndexOfReservableTag)
                        }
                        val _tmpReserveTicketStopFlag: String?
                        if (_cursor.isNull(_cursorIndexOfReserveTicketStopFlag)) {
                            _tmpReserveTicketStopFlag = null
                        } else {
                            _tmpReserveTicketStopFlag =
                                    _cursor.getString(_cursorIndexOfReserveTicketStopFlag)
                        }
                        val _tmpAlcoholCoupon: String?
                        if (_cursor.isNull(_cursorIndexOfAlcoholCoupon)) {
                            _tmpAlcoholCoupon = null
                        } else {
                            _tmpAlcoholCoupon = _cursor.getString(_cursorIndexOfAlcoholCoupon)
                        }
                        val _tmpMethodOfLimitQuantity: String?
                        if (_cursor.isNull(_cursorIndexOfMethodOfLimitQuantity)) {
                            _tmpMethodOfLimitQuantity = null
                        } else {
                            _tmpMethodOfLimitQuantity =
                                    _cursor.getString(_cursorIndexOfMethodOfLimitQuantity)
                        }
                        val _tmpPatternOfQuantityLimit: String?
                        if (_cursor.isNull(_cursorIndexOfPatternOfQuantityLimit)) {
                            _tmpPatternOfQuantityLimit = null
                        } else {
                            _tmpPatternOfQuantityLimit =
                                    _cursor.getString(_cursorIndexOfPatternOfQuantityLimit)
                        }
                        // The created_at text is read first and then parsed. A NULL column is
                        // handed to parseDateTime as null rather than being skipped.
                        val _tmpCreatedAt: OffsetDateTime?
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfCreatedAt)
                        }
                        _tmpCreatedAt = OffsetDateTimeConverter.parseDateTime(_tmp)
                        val _tmpUpdatedAt: OffsetDateTime?
                        val _tmp_1: String?
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedAt)
                        }
                        _tmpUpdatedAt = OffsetDateTimeConverter.parseDateTime(_tmp_1)
                        // Either !! throws NullPointerException when a row's timestamp is null
                        // after parsing. That aborts the whole call: rows already added are
                        // dropped, and the finally block still closes the cursor and releases the
                        // statement.
                        _item = SpecialCouponItemEntity(_tmpId,_tmpCouponCode,_tmpCouponType,_tmpCouponName,_tmpUsePoint,_tmpThumbnailImage,_tmpDisplayStartAt,_tmpDisplayEndAt,_tmpCouponExplain,_tmpNotandum,_tmpQuantityLimitFlag,_tmpCouponLimitCnt,_tmpTotalCouponCnt,_tmpLidLimited,_tmpReservableTag,_tmpReserveTicketStopFlag,_tmpAlcoholCoupon,_tmpMethodOfLimitQuantity,_tmpPatternOfQuantityLimit,_tmpCreatedAt!!,_tmpUpdatedAt!!)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // Runs after success and after every exception above, so neither the cursor
                    // nor the pooled statement is left open when a row fails to map.
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    /**
     * inTransaction is true, so CoroutinesRoom runs the callable inside a transaction. The delete
     * itself is done by DeleteAllSpecialCouponsCallable, which receives this DAO.
     */
    public override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, true,
            DeleteAllSpecialCouponsCallable(this))

    /**
     * The whole list is inserted in one transaction. If the adapter throws partway,
     * setTransactionSuccessful is skipped and endTransaction rolls back every row from this call,
     * so either all rows land or none do.
     */
    public override suspend fun insertAll(list: List<SpecialCouponItemEntity>) = CoroutinesRoom.execute(__db,
            true, object : Callable<Unit> {
        public override fun call() {
            // beginTransaction must be paired with endTransaction in the finally block. Without
            // that pairing, an exception would leave the transaction open on this connection.
            __db.beginTransaction()
            try {
                __insertionAdapterOfSpecialCouponItemEntity.insert(list)
                // Marks the transaction for commit. It has to stay the last step inside try,
                // because anything after it that threw would still be committed.
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    /**
     * withTransaction makes the delete and the insert one unit. The transactions opened inside
     * deleteAll and insertAll join this outer one, so a failure in insertAll also undoes the
     * delete, and nothing is committed between the two steps.
     */
    public override suspend fun replaceAll(list: ArrayList<SpecialCouponItemEntity>): Unit = __db.withTransaction {
        // 既存のデータを削除してから挿入する
        deleteAll()
        // Must come after deleteAll, since the reverse order would delete the rows just inserted.
        // With an empty list, the table ends up in whatever state deleteAll leaves it.
        insertAll(list)
    }

    /**
     * The caller builds the SQL and its bind arguments, and this method passes them on unchanged.
     * Mapping the returned rows is left to SpecialCouponRawQueryCallable, which receives both this
     * DAO and the query.
     */
    public override suspend fun rawQuery(query: SimpleSQLiteQuery): List<SpecialCouponItemEntity> {
        val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
        // false means no transaction is opened for this read, the same as in getAll. The
        // cancellation signal ties the read to the calling coroutine.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, SpecialCouponRawQueryCallable(this,query))
    }
}
