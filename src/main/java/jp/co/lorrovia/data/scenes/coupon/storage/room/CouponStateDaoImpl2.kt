/*
 * Gives the coupon_states table its read and write operations for coroutine and LiveData callers,
 * all through one RoomDatabase. Writes go through CoroutinesRoom.execute with the transaction flag
 * set. Each write either drives the insertion or deletion adapter built in init, compiles a DELETE
 * at call time, or passes this DAO to a separate callable that reads the @JvmField aliases. Reads
 * acquire a RoomSQLiteQuery, open a cursor and turn each row into a CouponStateItemEntity by
 * looking up its 33 columns by name, passing the two timestamps through OffsetDateTimeConverter.
 * The adapters, the shared delete statement and the converter are built once per DAO and shared by
 * every call, so the init block must finish before any alias below it is read.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import jp.co.lorrovia.data.storage.room.LaxDatabase
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter
import java.time.OffsetDateTime
import java.util.concurrent.Callable

/**
 * Takes a LaxDatabase but keeps it only as a RoomDatabase, and every member below reaches the
 * database through that one reference. The annotation silences unchecked-cast warnings for the
 * whole class body.
 */
@Suppress("UNCHECKED_CAST")
class CouponStateDaoImpl2(
    __db: LaxDatabase
) : CouponStateDao2 {
    /**
     * Assigned once in init from the constructor argument. Inside methods the name __db means this
     * property. Inside property initializers it means the constructor parameter of the same name,
     * which holds the same object, so both readings reach one database.
     */
    val __db: RoomDatabase
    /**
     * Insertion adapter driven by insertAll. Its SQL and conflict handling live in
     * CouponStateInsertAdapter, which is given this DAO while the DAO is still under construction.
     */
    val __insertionAdapterOfCouponStateItemEntity: EntityInsertionAdapter<CouponStateItemEntity>
    /**
     * Second insertion adapter for the same entity, built by CouponStateReplaceAdapter. It is
     * reachable as replaceAdapter, and no method in this class calls it directly.
     */
    val __insertionAdapterOfCouponStateItemEntity_1: EntityInsertionAdapter<CouponStateItemEntity>
    /**
     * Used only by delete(). It removes whatever row matches the key values it binds from the
     * entity passed in.
     */
    val __deletionAdapterOfCouponStateItemEntity: EntityDeletionOrUpdateAdapter<CouponStateItemEntity>
    /**
     * Update adapter, also exposed as deleteOrUpdateAdapter. No method in this class calls it
     * directly, so it is used only through that alias.
     */
    val __updateAdapterOfCouponStateItemEntity: EntityDeletionOrUpdateAdapter<CouponStateItemEntity>
    /**
     * Reusable statement built by DeleteCouponStatesStatement. A SharedSQLiteStatement hands out
     * its compiled statement through acquire, and whoever acquires it must release it afterwards
     * so the next caller can reuse it.
     */
    val __preparedStmtOfDeleteCouponStates: SharedSQLiteStatement
    /**
     * One converter instance, shared by every row mapping in this class and, through
     * couponConverters and converters, by the other callables. Its initializer runs before the
     * init block because initializers and init blocks execute in declaration order.
     */
    val __converters: OffsetDateTimeConverter = OffsetDateTimeConverter()

    init {
        this.__db = __db
        this.__insertionAdapterOfCouponStateItemEntity = CouponStateInsertAdapter(this, __db)
        this.__insertionAdapterOfCouponStateItemEntity_1 = CouponStateReplaceAdapter(this, __db)
        this.__deletionAdapterOfCouponStateItemEntity = CouponStateDeleteAdapter(__db)
        this.__updateAdapterOfCouponStateItemEntity = CouponStateItemUpdateAdapter(this, __db)
        this.__preparedStmtOfDeleteCouponStates = DeleteCouponStatesStatement(__db)
    }

    // The names the Java callables and adapters of this table read.
    @JvmField val database: RoomDatabase = __db
    /**
     * Holds the same SharedSQLiteStatement object as __preparedStmtOfDeleteCouponStates, not a
     * copy. Moving any of these alias lines above the init block would leave that alias null.
     */
    @JvmField val deleteStatement: SharedSQLiteStatement = __preparedStmtOfDeleteCouponStates
    /**
     * Points at the update adapter from CouponStateItemUpdateAdapter, not at the deletion adapter,
     * even though both share the EntityDeletionOrUpdateAdapter type. Callables reading
     * deleteOrUpdateAdapter therefore get the update one.
     */
    @JvmField val deleteOrUpdateAdapter = __updateAdapterOfCouponStateItemEntity
    /**
     * The plain insertion adapter, the same one insertAll drives.
     */
    @JvmField val insertionAdapter = __insertionAdapterOfCouponStateItemEntity
    /**
     * The adapter from CouponStateReplaceAdapter, reachable by other code only through this name.
     */
    @JvmField val replaceAdapter = __insertionAdapterOfCouponStateItemEntity_1
    /**
     * The same converter instance the row mappings in this class use, so every reader turns
     * timestamps into OffsetDateTime the same way.
     */
    @JvmField val couponConverters = __converters

    /**
     * Writes the whole list through the plain insertion adapter as one unit. With inTransaction
     * set to true, CoroutinesRoom runs the callable on the database's transaction executor, unless
     * the caller is already inside a transaction, in which case it runs directly. An empty list
     * opens and commits a transaction that writes nothing.
     */
    override suspend fun insertAll(values: List<CouponStateItemEntity>) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            public override fun call() {
                // Nests inside any outer transaction, and SQLite commits only when the outermost
                // endTransaction runs after every level has been marked successful.
                __db.beginTransaction()
                try {
                    // All rows go through one adapter call inside one transaction. If any row
                    // throws, setTransactionSuccessful is skipped and endTransaction rolls back
                    // every row of this call. A list of 5 therefore ends as all 5 rows or none of
                    // them.
                    __insertionAdapterOfCouponStateItemEntity.insert(values)
                    __db.setTransactionSuccessful()
                } finally {
                    // Runs on success and on failure. Without it the transaction would stay open
                    // on this connection and block later writers.
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * The SQL comes from CouponStateDeleteCallable, which is given this DAO. This method only
     * routes that callable to the transaction executor, because the flag is true.
     */
    override suspend fun deleteAll() { CoroutinesRoom.execute(__db, true, CouponStateDeleteCallable(this)) }

    /**
     * Builds the IN list at call time because its length equals values.size. For values ["02",
     * "05"] the SQL becomes DELETE FROM coupon_states WHERE request_status IN (?,?), with "02"
     * bound at index 1 and "05" at index 2. A duplicate value just repeats a placeholder and
     * matches the same rows again, so it deletes nothing extra.
     */
    override suspend fun deleteByRequestStatuses(values: List<String>) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            public override fun call() {
                val _stringBuilder: StringBuilder = newStringBuilder()
                _stringBuilder.append("DELETE FROM coupon_states WHERE request_status IN (")
                val _inputSize: Int = values.size
                // appendPlaceholders writes values.size question marks separated by commas, for
                // example ?,?,? for three values. With an empty list it writes none, leaving IN
                // ().
                appendPlaceholders(_stringBuilder, _inputSize)
                _stringBuilder.append(")")
                val _sql: String = _stringBuilder.toString()
                // Compiled inside the callable on the executor thread, since the statement text
                // depends on this call's list and cannot be prepared once for the DAO.
                val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
                // SQLite bind indices start at 1, so the counter starts at 1 and advances once per
                // list element. Placeholder order and list order therefore stay in step.
                var _argIndex: Int = 1
                for (_item: String in values) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindString(_argIndex, _item)
                    }
                    _argIndex++
                }
                // The transaction opens only after every argument is bound, so only
                // executeUpdateDelete runs inside it. A failure there rolls the delete back.
                __db.beginTransaction()
                try {
                    // Returns the number of deleted rows, which is dropped here. The caller cannot
                    // tell whether any row matched.
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * Returns LiveData that reruns the full-table query whenever the invalidation tracker sees
     * coupon_states change, so writes made through this DAO reach observers without another call.
     * The false flag means each rerun is not wrapped in a transaction.
     */
    override fun observeAll(): LiveData<List<CouponStateItemEntity>> {
        // Acquired once, outside the callable, and shared by every rerun of the query for as long
        // as the LiveData lives.
        val _statement: RoomSQLiteQuery = acquire("SELECT * FROM coupon_states", 0)
        return __db.invalidationTracker.createLiveData(arrayOf("coupon_states"), false, object : Callable<List<CouponStateItemEntity>?> {
            public override fun call(): List<CouponStateItemEntity> {
                // Passing false skips Room's cursor copy. The null CancellationSignal means a
                // rerun cannot be cancelled from outside once it starts.
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // Columns are found by name, so the column order SELECT * returns has no
                    // effect on the mapping. Each lookup throws if its column is missing, which
                    // stops the query before any row is read.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfRequestNo: Int = getColumnIndexOrThrow(_cursor, "request_no")
                    val _cursorIndexOfDealId: Int = getColumnIndexOrThrow(_cursor, "deal_id")
                    val _cursorIndexOfCouponCode: Int = getColumnIndexOrThrow(_cursor, "coupon_code")
                    val _cursorIndexOfCouponType: Int = getColumnIndexOrThrow(_cursor, "coupon_type")
                    val _cursorIndexOfCouponName: Int = getColumnIndexOrThrow(_cursor, "coupon_name")
                    val _cursorIndexOfThumbnailImage: Int = getColumnIndexOrThrow(_cursor, "thumbnail_image")
                    val _cursorIndexOfDisplayStartAt: Int = getColumnIndexOrThrow(_cursor, "display_start_at")
                    val _cursorIndexOfReserveEndAt: Int = getColumnIndexOrThrow(_cursor, "reserve_end_at")
                    val _cursorIndexOfDisplayEndAt: Int = getColumnIndexOrThrow(_cursor, "display_end_at")
                    val _cursorIndexOfCouponExplain: Int = getColumnIndexOrThrow(_cursor, "coupon_explain")
                    val _cursorIndexOfNotandum: Int = getColumnIndexOrThrow(_cursor, "notandum")
                    val _cursorIndexOfQuantityLimitFlag: Int = getColumnIndexOrThrow(_cursor, "quantity_limit_flag")
                    val _cursorIndexOfCouponLimitCnt: Int = getColumnIndexOrThrow(_cursor, "coupon_limit_cnt")
                    val _cursorIndexOfTotalCouponCnt: Int = getColumnIndexOrThrow(_cursor, "total_coupon_cnt")
                    val _cursorIndexOfLidLimited: Int = getColumnIndexOrThrow(_cursor, "lid_limited")
                    val _cursorIndexOfReservableTag: Int = getColumnIndexOrThrow(_cursor, "reservable_tag")
                    val _cursorIndexOfAlcoholCoupon: Int = getColumnIndexOrThrow(_cursor, "alcohol_coupon")
                    val _cursorIndexOfRequestStatus: Int = getColumnIndexOrThrow(_cursor, "request_status")
                    val _cursorIndexOfReserveAt: Int = getColumnIndexOrThrow(_cursor, "reserve_at")
                    val _cursorIndexOfReserveLimitAt: Int = getColumnIndexOrThrow(_cursor, "reserve_limit_at")
                    val _cursorIndexOfReserveCancelAt: Int = getColumnIndexOrThrow(_cursor, "reserve_cancel_at")
                    val _cursorIndexOfReserveTicketStopFlag: Int = getColumnIndexOrThrow(_cursor, "reserve_ticket_stop_flag")
                    val _cursorIndexOfBarcodeNo: Int = getColumnIndexOrThrow(_cursor, "barcode_no")
                    val _cursorIndexOfBarcodeNo2: Int = getColumnIndexOrThrow(_cursor, "barcode_no2")
                    val _cursorIndexOfTicketAt: Int = getColumnIndexOrThrow(_cursor, "ticket_at")
                    val _cursorIndexOfTicketLimitAt: Int = getColumnIndexOrThrow(_cursor, "ticket_limit_at")
                    val _cursorIndexOfUseAt: Int = getColumnIndexOrThrow(_cursor, "use_at")
                    val _cursorIndexOfUseStoreCode: Int = getColumnIndexOrThrow(_cursor, "use_store_code")
                    val _cursorIndexOfUseStoreName: Int = getColumnIndexOrThrow(_cursor, "use_store_name")
                    val _cursorIndexOfUsePoint: Int = getColumnIndexOrThrow(_cursor, "use_point")
                    val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "created_at")
                    val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updated_at")
                    // Sized to the row count up front. A table with no rows yields an empty list,
                    // and LiveData still delivers that empty list to observers.
                    val _result: MutableList<CouponStateItemEntity> = ArrayList<CouponStateItemEntity>(_cursor.count)
                    // The cursor starts before the first row, so each pass handles exactly one row
                    // and the loop ends after the last.
                    while (_cursor.moveToNext()) {
                        val _item: CouponStateItemEntity
                        // The isNull check turns a NULL id into a null Int rather than a number.
                        // getInt alone could not tell NULL apart from a stored 0, since its result
                        // for NULL is left to the Cursor implementation.
                        val _tmpId: Int?
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId)
                        }
                        // Read as nullable here but forced non-null when the entity is built. A
                        // row with NULL in request_no, deal_id or coupon_code makes the whole
                        // query throw NullPointerException, not just skip that row.
                        val _tmpRequestNo: String?
                        if (_cursor.isNull(_cursorIndexOfRequestNo)) {
                            _tmpRequestNo = null
                        } else {
                            _tmpRequestNo = _cursor.getString(_cursorIndexOfRequestNo)
                        }
                        val _tmpDealId: String?
                        if (_cursor.isNull(_cursorIndexOfDealId)) {
                            _tmpDealId = null
                        } else {
                            _tmpDealId = _cursor.getString(_cursorIndexOfDealId)
                        }
                        val _tmpCouponCode: String?
                        if (_cursor.isNull(_cursorIndexOfCouponCode)) {
                            _tmpCouponCode = null
                        } else {
                            _tmpCouponCode = _cursor.getString(_cursorIndexOfCouponCode)
                        }
                        // From here to use_store_name, every text column keeps NULL as null and is
                        // passed to the entity unchanged.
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
                        val _tmpReserveEndAt: String?
                        if (_cursor.isNull(_cursorIndexOfReserveEndAt)) {
                            _tmpReserveEndAt = null
                        } else {
                            _tmpReserveEndAt = _cursor.getString(_cursorIndexOfReserveEndAt)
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
                        // Read with getInt and no isNull check, so the entity always receives a
                        // plain Int. What a NULL in this column produces is left to the Cursor
                        // implementation.
                        val _tmpCouponLimitCnt: Int
                        _tmpCouponLimitCnt = _cursor.getInt(_cursorIndexOfCouponLimitCnt)
                        // total_coupon_cnt is read as text even though coupon_limit_cnt beside it
                        // is read as an integer. Each column's read matches the type of the entity
                        // parameter it fills.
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
                        val _tmpAlcoholCoupon: String?
                        if (_cursor.isNull(_cursorIndexOfAlcoholCoupon)) {
                            _tmpAlcoholCoupon = null
                        } else {
                            _tmpAlcoholCoupon = _cursor.getString(_cursorIndexOfAlcoholCoupon)
                        }
                        val _tmpRequestStatus: String?
                        if (_cursor.isNull(_cursorIndexOfRequestStatus)) {
                            _tmpRequestStatus = null
                        } else {
                            _tmpRequestStatus = _cursor.getString(_cursorIndexOfRequestStatus)
                        }
                        val _tmpReserveAt: String?
                        if (_cursor.isNull(_cursorIndexOfReserveAt)) {
                            _tmpReserveAt = null
                        } else {
                            _tmpReserveAt = _cursor.getString(_cursorIndexOfReserveAt)
                        }
                        val _tmpReserveLimitAt: String?
                        if (_cursor.isNull(_cursorIndexOfReserveLimitAt)) {
                            _tmpReserveLimitAt = null
                        } else {
                            _tmpReserveLimitAt = _cursor.getString(_cursorIndexOfReserveLimitAt)
                        }
                        val _tmpReserveCancelAt: String?
                        if (_cursor.isNull(_cursorIndexOfReserveCancelAt)) {
                            _tmpReserveCancelAt = null
                        } else {
                            _tmpReserveCancelAt = _cursor.getString(_cursorIndexOfReserveCancelAt)
                        }
                        val _tmpReserveTicketStopFlag: String?
                        if (_cursor.isNull(_cursorIndexOfReserveTicketStopFlag)) {
                            _tmpReserveTicketStopFlag = null
                        } else {
                            _tmpReserveTicketStopFlag = _cursor.getString(_cursorIndexOfReserveTicketStopFlag)
                        }
                        val _tmpBarcodeNo: String?
                        if (_cursor.isNull(_cursorIndexOfBarcodeNo)) {
                            _tmpBarcodeNo = null
                        } else {
                            _tmpBarcodeNo = _cursor.getString(_cursorIndexOfBarcodeNo)
                        }
                        val _tmpBarcodeNo2: String?
                        if (_cursor.isNull(_cursorIndexOfBarcodeNo2)) {
                            _tmpBarcodeNo2 = null
                        } else {
                            _tmpBarcodeNo2 = _cursor.getString(_cursorIndexOfBarcodeNo2)
                        }
                        val _tmpTicketAt: String?
                        if (_cursor.isNull(_cursorIndexOfTicketAt)) {
                            _tmpTicketAt = null
                        } else {
                            _tmpTicketAt = _cursor.getString(_cursorIndexOfTicketAt)
                        }
                        val _tmpTicketLimitAt: String?
                        if (_cursor.isNull(_cursorIndexOfTicketLimitAt)) {
                            _tmpTicketLimitAt = null
                        } else {
                            _tmpTicketLimitAt = _cursor.getString(_cursorIndexOfTicketLimitAt)
                        }
                        val _tmpUseAt: String?
                        if (_cursor.isNull(_cursorIndexOfUseAt)) {
                            _tmpUseAt = null
                        } else {
                            _tmpUseAt = _cursor.getString(_cursorIndexOfUseAt)
                        }
                        val _tmpUseStoreCode: String?
                        if (_cursor.isNull(_cursorIndexOfUseStoreCode)) {
                            _tmpUseStoreCode = null
                        } else {
                            _tmpUseStoreCode = _cursor.getString(_cursorIndexOfUseStoreCode)
                        }
                        val _tmpUseStoreName: String?
                        if (_cursor.isNull(_cursorIndexOfUseStoreName)) {
                            _tmpUseStoreName = null
                        } else {
                            _tmpUseStoreName = _cursor.getString(_cursorIndexOfUseStoreName)
                        }
                        // The same unchecked getInt as coupon_limit_cnt, giving a plain Int.
                        val _tmpUsePoint: Int
                        _tmpUsePoint = _cursor.getInt(_cursorIndexOfUsePoint)
                        // Timestamps are read as text first, then turned into OffsetDateTime by
                        // the shared converter.
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfCreatedAt)
                        }
                        // parseDateTime returns a nullable value. How it treats a null or
                        // malformed string is decided in OffsetDateTimeConverter.
                        val _tmpCreatedAt: OffsetDateTime?
                        _tmpCreatedAt = __converters.parseDateTime(_tmp)
                        val _tmp_1: String?
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedAt)
                        }
                        val _tmpUpdatedAt: OffsetDateTime?
                        _tmpUpdatedAt = __converters.parseDateTime(_tmp_1)
                        // Arguments are positional and follow the column order read above.
                        // Reordering the entity's constructor parameters would silently swap
                        // same-typed strings here. The !! on created_at and updated_at means any
                        // row whose timestamp comes back null fails the whole read.
                        _item = CouponStateItemEntity(_tmpId,_tmpRequestNo!!,_tmpDealId!!,_tmpCouponCode!!,_tmpCouponType,_tmpCouponName,_tmpThumbnailImage,_tmpDisplayStartAt,_tmpReserveEndAt,_tmpDisplayEndAt,_tmpCouponExplain,_tmpNotandum,_tmpQuantityLimitFlag,_tmpCouponLimitCnt,_tmpTotalCouponCnt,_tmpLidLimited,_tmpReservableTag,_tmpAlcoholCoupon,_tmpRequestStatus,_tmpReserveAt,_tmpReserveLimitAt,_tmpReserveCancelAt,_tmpReserveTicketStopFlag,_tmpBarcodeNo,_tmpBarcodeNo2,_tmpTicketAt,_tmpTicketLimitAt,_tmpUseAt,_tmpUseStoreCode,_tmpUseStoreName,_tmpUsePoint,_tmpCreatedAt!!,_tmpUpdatedAt!!)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // Closed on every rerun, even when a column lookup or a !! throws. The query
                    // object itself stays acquired for the next rerun.
                    _cursor.close()
                }
            }

            // The query is reused on every invalidation, so it is only released with the callable
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * One-shot form of observeAll's read: it returns the list once instead of following later
     * changes. The false flag keeps it off the transaction path, and a fresh query is acquired on
     * each call.
     */
    override suspend fun getAll(): List<CouponStateItemEntity> {
        val _statement: RoomSQLiteQuery = acquire("SELECT * FROM coupon_states", 0)
        // Created per call. CoroutinesRoom cancels it when the calling coroutine is cancelled.
        val cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, cancellationSignal, object : Callable<List<CouponStateItemEntity>> {
            public override fun call(): List<CouponStateItemEntity> {
                // The signal is not passed to query() here, so cancelling it does not reach this
                // cursor. A query already running finishes its read.
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // The same name-based lookups as observeAll. A missing column throws before
                    // any row is mapped.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfRequestNo: Int = getColumnIndexOrThrow(_cursor, "request_no")
                    val _cursorIndexOfDealId: Int = getColumnIndexOrThrow(_cursor, "deal_id")
                    val _cursorIndexOfCouponCode: Int = getColumnIndexOrThrow(_cursor, "coupon_code")
                    val _cursorIndexOfCouponType: Int = getColumnIndexOrThrow(_cursor, "coupon_type")
                    val _cursorIndexOfCouponName: Int = getColumnIndexOrThrow(_cursor, "coupon_name")
                    val _cursorIndexOfThumbnailImage: Int = getColumnIndexOrThrow(_cursor, "thumbnail_image")
                    val _cursorIndexOfDisplayStartAt: Int = getColumnIndexOrThrow(_cursor, "display_start_at")
                    val _cursorIndexOfReserveEndAt: Int = getColumnIndexOrThrow(_cursor, "reserve_end_at")
                    val _cursorIndexOfDisplayEndAt: Int = getColumnIndexOrThrow(_cursor, "display_end_at")
                    val _cursorIndexOfCouponExplain: Int = getColumnIndexOrThrow(_cursor, "coupon_explain")
                    val _cursorIndexOfNotandum: Int = getColumnIndexOrThrow(_cursor, "notandum")
                    val _cursorIndexOfQuantityLimitFlag: Int = getColumnIndexOrThrow(_cursor, "quantity_limit_flag")
                    val _cursorIndexOfCouponLimitCnt: Int = getColumnIndexOrThrow(_cursor, "coupon_limit_cnt")
                    val _cursorIndexOfTotalCouponCnt: Int = getColumnIndexOrThrow(_cursor, "total_coupon_cnt")
                    val _cursorIndexOfLidLimited: Int = getColumnIndexOrThrow(_cursor, "lid_limited")
                    val _cursorIndexOfReservableTag: Int = getColumnIndexOrThrow(_cursor, "reservable_tag")
                    val _cursorIndexOfAlcoholCoupon: Int = getColumnIndexOrThrow(_cursor, "alcohol_coupon")
                    val _cursorIndexOfRequestStatus: Int = getColumnIndexOrThrow(_cursor, "request_status")
                    val _cursorIndexOfReserveAt: Int = getColumnIndexOrThrow(_cursor, "reserve_at")
                    val _cursorIndexOfReserveLimitAt: Int = getColumnIndexOrThrow(_cursor, "reserve_limit_at")
                    val _cursorIndexOfReserveCancelAt: Int = getColumnIndexOrThrow(_cursor, "reserve_cancel_at")
                    val _cursorIndexOfReserveTicketStopFlag: Int = getColumnIndexOrThrow(_cursor, "reserve_ticket_stop_flag")
                    val _cursorIndexOfBarcodeNo: Int = getColumnIndexOrThrow(_cursor, "barcode_no")
                    val _cursorIndexOfBarcodeNo2: Int = getColumnIndexOrThrow(_cursor, "barcode_no2")
                    val _cursorIndexOfTicketAt: Int = getColumnIndexOrThrow(_cursor, "ticket_at")
                    val _cursorIndexOfTicketLimitAt: Int = getColumnIndexOrThrow(_cursor, "ticket_limit_at")
                    val _cursorIndexOfUseAt: Int = getColumnIndexOrThrow(_cursor, "use_at")
                    val _cursorIndexOfUseStoreCode: Int = getColumnIndexOrThrow(_cursor, "use_store_code")
                    val _cursorIndexOfUseStoreName: Int = getColumnIndexOrThrow(_cursor, "use_store_name")
                    val _cursorIndexOfUsePoint: Int = getColumnIndexOrThrow(_cursor, "use_point")
                    val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "created_at")
                    val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updated_at")
                    // An empty table gives an empty list, not null.
                    val _result: MutableList<CouponStateItemEntity> = ArrayList<CouponStateItemEntity>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _item: CouponStateItemEntity
                        val _tmpId: Int?
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId)
                        }
                        // request_no, deal_id and coupon_code are forced non-null below, so a NULL
                        // in any of them fails this call.
                        val _tmpRequestNo: String?
                        if (_cursor.isNull(_cursorIndexOfRequestNo)) {
                            _tmpRequestNo = null
                        } else {
                            _tmpRequestNo = _cursor.getString(_cursorIndexOfRequestNo)
                        }
                        val _tmpDealId: String?
                        if (_cursor.isNull(_cursorIndexOfDealId)) {
                            _tmpDealId = null
                        } else {
                            _tmpDealId = _cursor.getString(_cursorIndexOfDealId)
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
                        val _tmpReserveEndAt: String?
                        if (_cursor.isNull(_cursorIndexOfReserveEndAt)) {
                            _tmpReserveEndAt = null
                        } else {
                            _tmpReserveEndAt = _cursor.getString(_cursorIndexOfReserveEndAt)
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
                        // Unchecked getInt, as in observeAll.
                        val _tmpCouponLimitCnt: Int
                        _tmpCouponLimitCnt = _cursor.getInt(_cursorIndexOfCouponLimitCnt)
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
                        val _tmpAlcoholCoupon: String?
                        if (_cursor.isNull(_cursorIndexOfAlcoholCoupon)) {
                            _tmpAlcoholCoupon = null
                        } else {
                            _tmpAlcoholCoupon = _cursor.getString(_cursorIndexOfAlcoholCoupon)
                        }
                        val _tmpRequestStatus: String?
                        if (_cursor.isNull(_cursorIndexOfRequestStatus)) {
                            _tmpRequestStatus = null
                        } else {
                            _tmpRequestStatus = _cursor.getString(_cursorIndexOfRequestStatus)
                        }
                        val _tmpReserveAt: String?
                        if (_cursor.isNull(_cursorIndexOfReserveAt)) {
                            _tmpReserveAt = null
                        } else {
                            _tmpReserveAt = _cursor.getString(_cursorIndexOfReserveAt)
                        }
                        val _tmpReserveLimitAt: String?
                        if (_cursor.isNull(_cursorIndexOfReserveLimitAt)) {
                            _tmpReserveLimitAt = null
                        } else {
                            _tmpReserveLimitAt = _cursor.getString(_cursorIndexOfReserveLimitAt)
                        }
                        val _tmpReserveCancelAt: String?
                        if (_cursor.isNull(_cursorIndexOfReserveCancelAt)) {
                            _tmpReserveCancelAt = null
                        } else {
                            _tmpReserveCancelAt = _cursor.getString(_cursorIndexOfReserveCancelAt)
                        }
                        val _tmpReserveTicketStopFlag: String?
                        if (_cursor.isNull(_cursorIndexOfReserveTicketStopFlag)) {
                            _tmpReserveTicketStopFlag = null
                        } else {
                            _tmpReserveTicketStopFlag = _cursor.getString(_cursorIndexOfReserveTicketStopFlag)
                        }
                        val _tmpBarcodeNo: String?
                        if (_cursor.isNull(_cursorIndexOfBarcodeNo)) {
                            _tmpBarcodeNo = null
                        } else {
                            _tmpBarcodeNo = _cursor.getString(_cursorIndexOfBarcodeNo)
                        }
                        val _tmpBarcodeNo2: String?
                        if (_cursor.isNull(_cursorIndexOfBarcodeNo2)) {
                            _tmpBarcodeNo2 = null
                        } else {
                            _tmpBarcodeNo2 = _cursor.getString(_cursorIndexOfBarcodeNo2)
                        }
                        val _tmpTicketAt: String?
                        if (_cursor.isNull(_cursorIndexOfTicketAt)) {
                            _tmpTicketAt = null
                        } else {
                            _tmpTicketAt = _cursor.getString(_cursorIndexOfTicketAt)
                        }
                        val _tmpTicketLimitAt: String?
                        if (_cursor.isNull(_cursorIndexOfTicketLimitAt)) {
                            _tmpTicketLimitAt = null
                        } else {
                            _tmpTicketLimitAt = _cursor.getString(_cursorIndexOfTicketLimitAt)
                        }
                        val _tmpUseAt: String?
                        if (_cursor.isNull(_cursorIndexOfUseAt)) {
                            _tmpUseAt = null
                        } else {
                            _tmpUseAt = _cursor.getString(_cursorIndexOfUseAt)
                        }
                        val _tmpUseStoreCode: String?
                        if (_cursor.isNull(_cursorIndexOfUseStoreCode)) {
                            _tmpUseStoreCode = null
                        } else {
                            _tmpUseStoreCode = _cursor.getString(_cursorIndexOfUseStoreCode)
                        }
                        val _tmpUseStoreName: String?
                        if (_cursor.isNull(_cursorIndexOfUseStoreName)) {
                            _tmpUseStoreName = null
                        } else {
                            _tmpUseStoreName = _cursor.getString(_cursorIndexOfUseStoreName)
                        }
                        val _tmpUsePoint: Int
                        _tmpUsePoint = _cursor.getInt(_cursorIndexOfUsePoint)
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfCreatedAt)
                        }
                        // The converter's nullable result is forced non-null when the entity is
                        // built.
                        val _tmpCreatedAt: OffsetDateTime?
                        _tmpCreatedAt = __converters.parseDateTime(_tmp)
                        val _tmp_1: String?
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedAt)
                        }
                        val _tmpUpdatedAt: OffsetDateTime?
                        _tmpUpdatedAt = __converters.parseDateTime(_tmp_1)
                        // The same positional 33-argument construction as in observeAll. A change
                        // to the column list must be made in every copy of this mapping in the
                        // class.
                        _item = CouponStateItemEntity(_tmpId,_tmpRequestNo!!,_tmpDealId!!,_tmpCouponCode!!,_tmpCouponType,_tmpCouponName,_tmpThumbnailImage,_tmpDisplayStartAt,_tmpReserveEndAt,_tmpDisplayEndAt,_tmpCouponExplain,_tmpNotandum,_tmpQuantityLimitFlag,_tmpCouponLimitCnt,_tmpTotalCouponCnt,_tmpLidLimited,_tmpReservableTag,_tmpAlcoholCoupon,_tmpRequestStatus,_tmpReserveAt,_tmpReserveLimitAt,_tmpReserveCancelAt,_tmpReserveTicketStopFlag,_tmpBarcodeNo,_tmpBarcodeNo2,_tmpTicketAt,_tmpTicketLimitAt,_tmpUseAt,_tmpUseStoreCode,_tmpUseStoreName,_tmpUsePoint,_tmpCreatedAt!!,_tmpUpdatedAt!!)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // The cursor closes first, then the query goes back to Room's pool. Unlike
                    // observeAll, nothing reuses this query after the call.
                    _cursor.close()
                    // After release the query object may be handed to another caller, so this
                    // callable must not touch it again.
                    _statement.release()
                }
            }
        })
    }

    /**
     * Returns only rows whose request_status is one of the literal codes '02', '03' or '05',
     * highest id first. The codes are written into the SQL text, so no arguments are bound.
     */
    override suspend fun getPendingStates(): List<CouponStateItemEntity> {
        // trimMargin removes each line's leading whitespace and the | after it, leaving plain SQL
        // lines. The trailing blank line does not change the query.
        val _sql: String = """
            |SELECT * FROM coupon_states
            |            WHERE request_status IN (
            |              '02',
            |              '03',
            |              '05'
            |            )
            |            ORDER BY id DESC
            |            
            """.trimMargin()
        // Zero arguments, because the status codes are literals rather than placeholders.
        val _statement: RoomSQLiteQuery = acquire(_sql, 0)
        val cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, cancellationSignal, object : Callable<List<CouponStateItemEntity>> {
            public override fun call(): List<CouponStateItemEntity> {
                // A row with status '04' or a NULL status never reaches this cursor, because NULL
                // IN (...) is not true in SQL.
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // Lookups are by name, so neither the WHERE filter nor ORDER BY changes which
                    // index each column gets.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfRequestNo: Int = getColumnIndexOrThrow(_cursor, "request_no")
                    val _cursorIndexOfDealId: Int = getColumnIndexOrThrow(_cursor, "deal_id")
                    val _cursorIndexOfCouponCode: Int = getColumnIndexOrThrow(_cursor, "coupon_code")
                    val _cursorIndexOfCouponType: Int = getColumnIndexOrThrow(_cursor, "coupon_type")
                    val _cursorIndexOfCouponName: Int = getColumnIndexOrThrow(_cursor, "coupon_name")
                    val _cursorIndexOfThumbnailImage: Int = getColumnIndexOrThrow(_cursor, "thumbnail_image")
                    val _cursorIndexOfDisplayStartAt: Int = getColumnIndexOrThrow(_cursor, "display_start_at")
                    val _cursorIndexOfReserveEndAt: Int = getColumnIndexOrThrow(_cursor, "reserve_end_at")
                    val _cursorIndexOfDisplayEndAt: Int = getColumnIndexOrThrow(_cursor, "display_end_at")
                    val _cursorIndexOfCouponExplain: Int = getColumnIndexOrThrow(_cursor, "coupon_explain")
                    val _cursorIndexOfNotandum: Int = getColumnIndexOrThrow(_cursor, "notandum")
                    val _cursorIndexOfQuantityLimitFlag: Int = getColumnIndexOrThrow(_cursor, "quantity_limit_flag")
                    val _cursorIndexOfCouponLimitCnt: Int = getColumnIndexOrThrow(_cursor, "coupon_limit_cnt")
                    val _cursorIndexOfTotalCouponCnt: Int = getColumnIndexOrThrow(_cursor, "total_coupon_cnt")
                    val _cursorIndexOfLidLimited: Int = getColumnIndexOrThrow(_cursor, "lid_limited")
                    val _cursorIndexOfReservableTag: Int = getColumnIndexOrThrow(_cursor, "reservable_tag")
                    val _cursorIndexOfAlcoholCoupon: Int = getColumnIndexOrThrow(_cursor, "alcohol_coupon")
                    val _cursorIndexOfRequestStatus: Int = getColumnIndexOrThrow(_cursor, "request_status")
                    val _cursorIndexOfReserveAt: Int = getColumnIndexOrThrow(_cursor, "reserve_at")
                    val _cursorIndexOfReserveLimitAt: Int = getColumnIndexOrThrow(_cursor, "reserve_limit_at")
                    val _cursorIndexOfReserveCancelAt: Int = getColumnIndexOrThrow(_cursor, "reserve_cancel_at")
                    val _cursorIndexOfReserveTicketStopFlag: Int = getColumnIndexOrThrow(_cursor, "reserve_ticket_stop_flag")
                    val _cursorIndexOfBarcodeNo: Int = getColumnIndexOrThrow(_cursor, "barcode_no")
                    val _cursorIndexOfBarcodeNo2: Int = getColumnIndexOrThrow(_cursor, "barcode_no2")
                    val _cursorIndexOfTicketAt: Int = getColumnIndexOrThrow(_cursor, "ticket_at")
                    val _cursorIndexOfTicketLimitAt: Int = getColumnIndexOrThrow(_cursor, "ticket_limit_at")
                    val _cursorIndexOfUseAt: Int = getColumnIndexOrThrow(_cursor, "use_at")
                    val _cursorIndexOfUseStoreCode: Int = getColumnIndexOrThrow(_cursor, "use_store_code")
                    val _cursorIndexOfUseStoreName: Int = getColumnIndexOrThrow(_cursor, "use_store_name")
                    val _cursorIndexOfUsePoint: Int = getColumnIndexOrThrow(_cursor, "use_point")
                    val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "created_at")
                    val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updated_at")
                    // Rows arrive already sorted by descending id, and appending keeps that order.
                    // Ids 9, 4 and 2 stay as 9, 4, 2 in the list.
                    val _result: MutableList<CouponStateItemEntity> = ArrayList<CouponStateItemEntity>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _item: CouponStateItemEntity
                        val _tmpId: Int?
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId)
                        }
                        // Same non-null requirement on request_no, deal_id and coupon_code as the
                        // other reads.
                        val _tmpRequestNo: String?
                        if (_cursor.isNull(_cursorIndexOfRequestNo)) {
                            _tmpRequestNo = null
                        } else {
                            _tmpRequestNo = _cursor.getString(_cursorIndexOfRequestNo)
                        }
                        val _tmpDealId: String?
                        if (_cursor.isNull(_cursorIndexOfDealId)) {
                            _tmpDealId = null
                        } else {
                            _tmpDealId = _cursor.getString(_cursorIndexOfDealId)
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
                        val _tmpReserveEndAt: String?
                        if (_cursor.isNull(_cursorIndexOfReserveEndAt)) {
                            _tmpReserveEndAt = null
                        } else {
                            _tmpReserveEndAt = _cursor.getString(_cursorIndexOfReserveEndAt)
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
                        val _tmpCouponLimitCnt: Int
                        // Unchecked getInt, as in the other reads.
                        _tmpCouponLimitCnt = _cursor.getInt(_cursorIndexOfCouponLimitCnt)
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
                        val _tmpAlcoholCoupon: String?
                        if (_cursor.isNull(_cursorIndexOfAlcoholCoupon)) {
                            _tmpAlcoholCoupon = null
                        } else {
                            _tmpAlcoholCoupon = _cursor.getString(_cursorIndexOfAlcoholCoupon)
                        }
                        // Under this query's WHERE clause the value is always '02', '03' or '05'.
                        val _tmpRequestStatus: String?
                        if (_cursor.isNull(_cursorIndexOfRequestStatus)) {
                            _tmpRequestStatus = null
                        } else {
                            _tmpRequestStatus = _cursor.getString(_cursorIndexOfRequestStatus)
                        }
                        val _tmpReserveAt: String?
                        if (_cursor.isNull(_cursorIndexOfReserveAt)) {
                            _tmpReserveAt = null
                        } else {
                            _tmpReserveAt = _cursor.getString(_cursorIndexOfReserveAt)
                        }
                        val _tmpReserveLimitAt: String?
                        if (_cursor.isNull(_cursorIndexOfReserveLimitAt)) {
                            _tmpReserveLimitAt = null
                        } else {
                            _tmpReserveLimitAt = _cursor.getString(_cursorIndexOfReserveLimitAt)
                        }
                        val _tmpReserveCancelAt: String?
                        if (_cursor.isNull(_cursorIndexOfReserveCancelAt)) {
                            _tmpReserveCancelAt = null
                        } else {
                            _tmpReserveCancelAt = _cursor.getString(_cursorIndexOfReserveCancelAt)
                        }
                        val _tmpReserveTicketStopFlag: String?
                        if (_cursor.isNull(_cursorIndexOfReserveTicketStopFlag)) {
                            _tmpReserveTicketStopFlag = null
                        } else {
                            _tmpReserveTicketStopFlag = _cursor.getString(_cursorIndexOfReserveTicketStopFlag)
                        }
                        val _tmpBarcodeNo: String?
                        if (_cursor.isNull(_cursorIndexOfBarcodeNo)) {
                            _tmpBarcodeNo = null
                        } else {
                            _tmpBarcodeNo = _cursor.getString(_cursorIndexOfBarcodeNo)
                        }
                        val _tmpBarcodeNo2: String?
                        if (_cursor.isNull(_cursorIndexOfBarcodeNo2)) {
                            _tmpBarcodeNo2 = null
                        } else {
                            _tmpBarcodeNo2 = _cursor.getString(_cursorIndexOfBarcodeNo2)
                        }
                        val _tmpTicketAt: String?
                        if (_cursor.isNull(_cursorIndexOfTicketAt)) {
                            _tmpTicketAt = null
                        } else {
                            _tmpTicketAt = _cursor.getString(_cursorIndexOfTicketAt)
                        }
                        val _tmpTicketLimitAt: String?
                        if (_cursor.isNull(_cursorIndexOfTicketLimitAt)) {
                            _tmpTicketLimitAt = null
                        } else {
                            _tmpTicketLimitAt = _cursor.getString(_cursorIndexOfTicketLimitAt)
                        }
                        val _tmpUseAt: String?
                        if (_cursor.isNull(_cursorIndexOfUseAt)) {
                            _tmpUseAt = null
                        } else {
                            _tmpUseAt = _cursor.getString(_cursorIndexOfUseAt)
                        }
                        val _tmpUseStoreCode: String?
                        if (_cursor.isNull(_cursorIndexOfUseStoreCode)) {
                            _tmpUseStoreCode = null
                        } else {
                            _tmpUseStoreCode = _cursor.getString(_cursorIndexOfUseStoreCode)
                        }
                        val _tmpUseStoreName: String?
                        if (_cursor.isNull(_cursorIndexOfUseStoreName)) {
                            _tmpUseStoreName = null
                        } else {
                            _tmpUseStoreName = _cursor.getString(_cursorIndexOfUseStoreName)
                        }
                        val _tmpUsePoint: Int
                        // Unchecked getInt, as elsewhere in this class.
                        _tmpUsePoint = _cursor.getInt(_cursorIndexOfUsePoint)
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfCreatedAt)
                        }
                        val _tmpCreatedAt: OffsetDateTime?
                        _tmpCreatedAt = __converters.parseDateTime(_tmp)
                        val _tmp_1: String?
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedAt)
                        }
                        val _tmpUpdatedAt: OffsetDateTime?
                        _tmpUpdatedAt = __converters.parseDateTime(_tmp_1)
                        // The same positional construction. A timestamp that comes back null
                        // aborts the whole list, not just its own row.
                        _item = CouponStateItemEntity(_tmpId,_tmpRequestNo!!,_tmpDealId!!,_tmpCouponCode!!,_tmpCouponType,_tmpCouponName,_tmpThumbnailImage,_tmpDisplayStartAt,_tmpReserveEndAt,_tmpDisplayEndAt,_tmpCouponExplain,_tmpNotandum,_tmpQuantityLimitFlag,_tmpCouponLimitCnt,_tmpTotalCouponCnt,_tmpLidLimited,_tmpReservableTag,_tmpAlcoholCoupon,_tmpRequestStatus,_tmpReserveAt,_tmpReserveLimitAt,_tmpReserveCancelAt,_tmpReserveTicketStopFlag,_tmpBarcodeNo,_tmpBarcodeNo2,_tmpTicketAt,_tmpTicketLimitAt,_tmpUseAt,_tmpUseStoreCode,_tmpUseStoreName,_tmpUsePoint,_tmpCreatedAt!!,_tmpUpdatedAt!!)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // The cursor is closed and the query released even when mapping throws, so a
                    // failed call leaves no open cursor behind.
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    /**
     * Lists rows whose request_status is exactly '05', with no ORDER BY, so the row order is
     * whatever SQLite returns. The acquired query is handed, with this DAO, to
     * CouponStateListCallable, which turns the rows into the result. The method's return type is
     * inferred from that callable.
     */
    override suspend fun getRequestStatus05() = CoroutinesRoom.execute(__db, false, createCancellationSignal(), CouponStateListCallable(this, acquire("SELECT * FROM coupon_states WHERE request_status = '05'", 0)))

    /**
     * Looks up rows matching all three keys at once. The nullable return type covers the case
     * where nothing matches. Which row comes back when several share the keys is decided by
     * CouponStateItemQueryCallable.
     */
    override suspend fun findByRequest(
        requestNo: String,
        dealId: String,
        couponCode: String
    ): CouponStateItemEntity? {
        // apply binds the arguments onto the acquired query and then passes that same query on, so
        // the callable receives it with all three arguments already set.
        return CoroutinesRoom.execute(__db, false, createCancellationSignal(), CouponStateItemQueryCallable(this, acquire("SELECT * FROM coupon_states WHERE request_no = ? AND deal_id = ? AND coupon_code = ?", 3).apply {
            // Bind indices follow the order of the ? marks: 1 is request_no, 2 is deal_id, 3 is
            // coupon_code. Swapping two binds would compare against the wrong column without any
            // error.
            bindString(1, requestNo)
            bindString(2, dealId)
            bindString(3, couponCode)
        }))
    }

    /**
     * A single-row write handed to InsertCouponStateItemCallable on the transaction executor. The
     * method's result type is whatever that callable returns.
     */
    override suspend fun insert(value: CouponStateItemEntity) = CoroutinesRoom.execute(__db, true, InsertCouponStateItemCallable(this, value))

    /**
     * A batch write handed to InsertSpecialCouponItemsCallable together with this DAO. How
     * conflicts are resolved for the list is set by that callable, not here.
     */
    override suspend fun insertOrReplace(values: ArrayList<CouponStateItemEntity>) = CoroutinesRoom.execute(__db, true, InsertSpecialCouponItemsCallable(this, values))

    /**
     * Removes the row the deletion adapter matches from the key values it binds from value. A
     * value that matches no row changes nothing and raises nothing.
     */
    override suspend fun delete(value: CouponStateItemEntity) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            public override fun call() {
                __db.beginTransaction()
                try {
                    // handle returns the number of affected rows, which is dropped here, so the
                    // caller cannot tell whether anything was deleted.
                    __deletionAdapterOfCouponStateItemEntity.handle(value)
                    __db.setTransactionSuccessful()
                } finally {
                    // Commits if handle returned normally, and rolls back if it threw.
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * Hands value, with this DAO, to CouponStateItemInsertCallable on the transaction executor.
     * Which statement is written for the row is decided by that callable, not by this method.
     */
    override suspend fun update(value: CouponStateItemEntity) { CoroutinesRoom.execute(__db, true, CouponStateItemInsertCallable(this, value)) }

    /**
     * Runs the interface's default replaceAll inside one Room transaction, so all its steps commit
     * together or roll back together. DAO calls made inside the block join that transaction
     * instead of opening separate ones.
     */
    override suspend fun replaceAll(list: ArrayList<CouponStateItemEntity>) = __db.withTransaction { super.replaceAll(list) }

    /**
     * Returns every row whose coupon_code equals the argument, in no fixed order, or an empty list
     * when none match.
     */
    override suspend fun getByCouponCode(couponCode: String): List<CouponStateItemEntity> {
        // One ? placeholder, so the query is acquired with room for one argument.
        val _statement: RoomSQLiteQuery = acquire("SELECT * FROM coupon_states WHERE coupon_code = ?", 1)
        // The argument is bound before the callable is queued, so the query already carries it
        // when the executor runs it.
        var _argIndex: Int = 1
        if (couponCode == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, couponCode)
        }
        // As in getAll, this signal is not passed to query() below, so it does not reach the open
        // cursor.
        val cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, cancellationSignal, object : Callable<List<CouponStateItemEntity>> {
            public override fun call(): List<CouponStateItemEntity> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // Lookups are by name, as in the other reads. A missing column throws before
                    // any row is mapped.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfRequestNo: Int = getColumnIndexOrThrow(_cursor, "request_no")
                    val _cursorIndexOfDealId: Int = getColumnIndexOrThrow(_cursor, "deal_id")
                    val _cursorIndexOfCouponCode: Int = getColumnIndexOrThrow(_cursor, "coupon_code")
                    val _cursorIndexOfCouponType: Int = getColumnIndexOrThrow(_cursor, "coupon_type")
                    val _cursorIndexOfCouponName: Int = getColumnIndexOrThrow(_cursor, "coupon_name")
                    val _cursorIndexOfThumbnailImage: Int = getColumnIndexOrThrow(_cursor, "thumbnail_image")
                    val _cursorIndexOfDisplayStartAt: Int = getColumnIndexOrThrow(_cursor, "display_start_at")
                    val _cursorIndexOfReserveEndAt: Int = getColumnIndexOrThrow(_cursor, "reserve_end_at")
                    val _cursorIndexOfDisplayEndAt: Int = getColumnIndexOrThrow(_cursor, "display_end_at")
                    val _cursorIndexOfCouponExplain: Int = getColumnIndexOrThrow(_cursor, "coupon_explain")
                    val _cursorIndexOfNotandum: Int = getColumnIndexOrThrow(_cursor, "notandum")
                    val _cursorIndexOfQuantityLimitFlag: Int = getColumnIndexOrThrow(_cursor, "quantity_limit_flag")
                    val _cursorIndexOfCouponLimitCnt: Int = getColumnIndexOrThrow(_cursor, "coupon_limit_cnt")
                    val _cursorIndexOfTotalCouponCnt: Int = getColumnIndexOrThrow(_cursor, "total_coupon_cnt")
                    val _cursorIndexOfLidLimited: Int = getColumnIndexOrThrow(_cursor, "lid_limited")
                    val _cursorIndexOfReservableTag: Int = getColumnIndexOrThrow(_cursor, "reservable_tag")
                    val _cursorIndexOfAlcoholCoupon: Int = getColumnIndexOrThrow(_cursor, "alcohol_coupon")
                    val _cursorIndexOfRequestStatus: Int = getColumnIndexOrThrow(_cursor, "request_status")
                    val _cursorIndexOfReserveAt: Int = getColumnIndexOrThrow(_cursor, "reserve_at")
                    val _cursorIndexOfReserveLimitAt: Int = getColumnIndexOrThrow(_cursor, "reserve_limit_at")
                    val _cursorIndexOfReserveCancelAt: Int = getColumnIndexOrThrow(_cursor, "reserve_cancel_at")
                    val _cursorIndexOfReserveTicketStopFlag: Int = getColumnIndexOrThrow(_cursor, "reserve_ticket_stop_flag")
                    val _cursorIndexOfBarcodeNo: Int = getColumnIndexOrThrow(_cursor, "barcode_no")
                    val _cursorIndexOfBarcodeNo2: Int = getColumnIndexOrThrow(_cursor, "barcode_no2")
                    val _cursorIndexOfTicketAt: Int = getColumnIndexOrThrow(_cursor, "ticket_at")
                    val _cursorIndexOfTicketLimitAt: Int = getColumnIndexOrThrow(_cursor, "ticket_limit_at")
                    val _cursorIndexOfUseAt: Int = getColumnIndexOrThrow(_cursor, "use_at")
                    val _cursorIndexOfUseStoreCode: Int = getColumnIndexOrThrow(_cursor, "use_store_code")
                    val _cursorIndexOfUseStoreName: Int = getColumnIndexOrThrow(_cursor, "use_store_name")
                    val _cursorIndexOfUsePoint: Int = getColumnIndexOrThrow(_cursor, "use_point")
                    val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "created_at")
                    val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updated_at")
                    // Sized to the match count. No matches gives an empty list.
                    val _result: MutableList<CouponStateItemEntity> = ArrayList<CouponStateItemEntity>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _item: CouponStateItemEntity
                        val _tmpId: Int?
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId)
                        }
                        // Forced non-null at construction, like the other two key columns.
                        val _tmpRequestNo: String?
                        if (_cursor.isNull(_cursorIndexOfRequestNo)) {
                            _tmpRequestNo = null
                        } else {
                            _tmpRequestNo = _cursor.getString(_cursorIndexOfRequestNo)
                        }
                        val _tmpDealId: String?
                        if (_cursor.isNull(_cursorIndexOfDealId)) {
                            _tmpDealId = null
                        } else {
                            _tmpDealId = _cursor.getString(_cursorIndexOfDealId)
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
                        val _tmpReserveEndAt: String?
                        if (_cursor.isNull(_cursorIndexOfReserveEndAt)) {
                            _tmpReserveEndAt = null
                        } else {
                            _tmpReserveEndAt = _cursor.getString(_cursorIndexOfReserveEndAt)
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
                        // Unchecked getInt, giving a plain Int.
                        val _tmpCouponLimitCnt: Int
                        _tmpCouponLimitCnt = _cursor.getInt(_cursorIndexOfCouponLimitCnt)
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
                        val _tmpAlcoholCoupon: String?
                        if (_cursor.isNull(_cursorIndexOfAlcoholCoupon)) {
                            _tmpAlcoholCoupon = null
                        } else {
                            _tmpAlcoholCoupon = _cursor.getString(_cursorIndexOfAlcoholCoupon)
                        }
                        val _tmpRequestStatus: String?
                        if (_cursor.isNull(_cursorIndexOfRequestStatus)) {
                            _tmpRequestStatus = null
                        } else {
                            _tmpRequestStatus = _cursor.getString(_cursorIndexOfRequestStatus)
                        }
                        val _tmpReserveAt: String?
                        if (_cursor.isNull(_cursorIndexOfReserveAt)) {
                            _tmpReserveAt = null
                        } else {
                            _tmpReserveAt = _cursor.getString(_cursorIndexOfReserveAt)
                        }
                        val _tmpReserveLimitAt: String?
                        if (_cursor.isNull(_cursorIndexOfReserveLimitAt)) {
                            _tmpReserveLimitAt = null
                        } else {
                            _tmpReserveLimitAt = _cursor.getString(_cursorIndexOfReserveLimitAt)
                        }
                        val _tmpReserveCancelAt: String?
                        if (_cursor.isNull(_cursorIndexOfReserveCancelAt)) {
                            _tmpReserveCancelAt = null
                        } else {
                            _tmpReserveCancelAt = _cursor.getString(_cursorIndexOfReserveCancelAt)
                        }
                        val _tmpReserveTicketStopFlag: String?
                        if (_cursor.isNull(_cursorIndexOfReserveTicketStopFlag)) {
                            _tmpReserveTicketStopFlag = null
                        } else {
                            _tmpReserveTicketStopFlag = _cursor.getString(_cursorIndexOfReserveTicketStopFlag)
                        }
                        val _tmpBarcodeNo: String?
                        if (_cursor.isNull(_cursorIndexOfBarcodeNo)) {
                            _tmpBarcodeNo = null
                        } else {
                            _tmpBarcodeNo = _cursor.getString(_cursorIndexOfBarcodeNo)
                        }
                        val _tmpBarcodeNo2: String?
                        if (_cursor.isNull(_cursorIndexOfBarcodeNo2)) {
                            _tmpBarcodeNo2 = null
                        } else {
                            _tmpBarcodeNo2 = _cursor.getString(_cursorIndexOfBarcodeNo2)
                        }
                        val _tmpTicketAt: String?
                        if (_cursor.isNull(_cursorIndexOfTicketAt)) {
                            _tmpTicketAt = null
                        } else {
                            _tmpTicketAt = _cursor.getString(_cursorIndexOfTicketAt)
                        }
                        val _tmpTicketLimitAt: String?
                        if (_cursor.isNull(_cursorIndexOfTicketLimitAt)) {
                            _tmpTicketLimitAt = null
                        } else {
                            _tmpTicketLimitAt = _cursor.getString(_cursorIndexOfTicketLimitAt)
                        }
                        val _tmpUseAt: String?
                        if (_cursor.isNull(_cursorIndexOfUseAt)) {
                            _tmpUseAt = null
                        } else {
                            _tmpUseAt = _cursor.getString(_cursorIndexOfUseAt)
                        }
                        val _tmpUseStoreCode: String?
                        if (_cursor.isNull(_cursorIndexOfUseStoreCode)) {
                            _tmpUseStoreCode = null
                        } else {
                            _tmpUseStoreCode = _cursor.getString(_cursorIndexOfUseStoreCode)
                        }
                        val _tmpUseStoreName: String?
                        if (_cursor.isNull(_cursorIndexOfUseStoreName)) {
                            _tmpUseStoreName = null
                        } else {
                            _tmpUseStoreName = _cursor.getString(_cursorIndexOfUseStoreName)
                        }
                        // Unchecked getInt, as for coupon_limit_cnt.
                        val _tmpUsePoint: Int
                        _tmpUsePoint = _cursor.getInt(_cursorIndexOfUsePoint)
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfCreatedAt)
                        }
                        // The converter's result is forced non-null at construction, so a null
                        // here fails the call.
                        val _tmpCreatedAt: OffsetDateTime?
                        _tmpCreatedAt = __converters.parseDateTime(_tmp)
                        val _tmp_1: String?
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedAt)
                        }
                        val _tmpUpdatedAt: OffsetDateTime?
                        _tmpUpdatedAt = __converters.parseDateTime(_tmp_1)
                        // Positional construction shared with the other three readers. Keep every
                        // copy in step with the entity's constructor.
                        _item = CouponStateItemEntity(_tmpId,_tmpRequestNo!!,_tmpDealId!!,_tmpCouponCode!!,_tmpCouponType,_tmpCouponName,_tmpThumbnailImage,_tmpDisplayStartAt,_tmpReserveEndAt,_tmpDisplayEndAt,_tmpCouponExplain,_tmpNotandum,_tmpQuantityLimitFlag,_tmpCouponLimitCnt,_tmpTotalCouponCnt,_tmpLidLimited,_tmpReservableTag,_tmpAlcoholCoupon,_tmpRequestStatus,_tmpReserveAt,_tmpReserveLimitAt,_tmpReserveCancelAt,_tmpReserveTicketStopFlag,_tmpBarcodeNo,_tmpBarcodeNo2,_tmpTicketAt,_tmpTicketLimitAt,_tmpUseAt,_tmpUseStoreCode,_tmpUseStoreName,_tmpUsePoint,_tmpCreatedAt!!,_tmpUpdatedAt!!)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // Closed and released on every path, including when a lookup or a !! throws.
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    // The names the Java callables and adapters of this DAO read.
    @JvmField val converters = __converters
}
