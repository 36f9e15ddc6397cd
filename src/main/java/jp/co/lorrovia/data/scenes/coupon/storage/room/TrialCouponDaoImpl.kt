/*
 * Implements TrialCouponDao against one LaxDatabase, using Room's coroutine helpers, a shared
 * compiled DELETE and an insertion adapter built in init. deleteAll and insertAll each run in
 * their own transaction. replaceAll wraps the interface's delete-then-insert in an outer
 * transaction, so both steps commit or neither does. rawQuery runs caller-built SQL and turns each
 * cursor row into a TrialCouponItemEntity through readTrialCoupon, which matches columns by name.
 * A companion function and two JvmField copies let code outside the class reach the row reader,
 * the database and the delete statement.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import jp.co.lorrovia.data.storage.room.CursorUtil
import jp.co.lorrovia.data.storage.room.DBUtil
import androidx.room.withTransaction
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import java.time.OffsetDateTime
import java.util.concurrent.Callable
import jp.co.lorrovia.data.storage.room.LaxDatabase
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter

@Suppress("RedundantVisibilityModifier", "Unused")
internal class TrialCouponDaoImpl(
    db: LaxDatabase,
) : TrialCouponDao {
    /**
     * Every method goes through this one database for transactions, cursors and CoroutinesRoom
     * dispatch. It is assigned once, in init.
     */
    public val __db: RoomDatabase

    /**
     * Writes the rows for insertAll. It is built in init from this DAO and the database, so it
     * exists before any insert can run.
     */
    public val __insertionAdapterOfTrialCouponItemEntity:
            EntityInsertionAdapter<TrialCouponItemEntity>

    /**
     * Turns the created_at and updated_at text into OffsetDateTime inside readTrialCoupon. Kotlin
     * runs property initializers and init blocks in declaration order, so this is already set when
     * init runs.
     */
    private val __converter: OffsetDateTimeConverter = OffsetDateTimeConverter()

    /**
     * A compiled DELETE that is reused across deleteAll calls. Each call must acquire it and then
     * release it in a finally block, so the next call can get it back.
     */
    private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

    /**
     * Assigns the three vals that are declared without initializers. No DAO method can run until
     * these are set.
     */
    init {
        this.__db = db
        // The adapter receives this object while init is still running. At that moment the
        // database and clearStatement fields declared further down are not yet assigned, because
        // those initializers run after this block.
        this.__insertionAdapterOfTrialCouponItemEntity = TrialCouponInsertionAdapter(this, db)
        this.__preparedStmtOfDeleteAll = TrialCouponDeleteStatement(db)
    }

    /**
     * Empties trial_coupons in a transaction of its own. When called from replaceAll, that
     * transaction nests inside the outer one, so the delete becomes permanent only when the outer
     * transaction commits.
     */
    public override suspend fun deleteAll() {
        // The true flag tells CoroutinesRoom to run the callable as a transactional write. The
        // call suspends until the delete finishes, and _result only captures the Unit return.
        val _result: Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            public override fun call() {
                // Acquired before the try, so the release in the outer finally is reached only
                // when a statement was actually obtained.
                val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
                try {
                    __db.beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        // Reached only if the delete did not throw. Without it, endTransaction
                        // rolls back, and inside replaceAll an unmarked inner transaction makes
                        // the whole outer transaction roll back as well.
                        __db.setTransactionSuccessful()
                    } finally {
                        __db.endTransaction()
                    }
                } finally {
                    // Runs even when the delete or the transaction calls throw, so the shared
                    // statement can be handed out again on the next deleteAll.
                    __preparedStmtOfDeleteAll.release(_stmt)
                }
            }
        })
    }

    /**
     * Inserts every item in one transaction, so a failure partway through leaves none of this
     * call's rows. An empty list commits with no rows written.
     */
    public override suspend fun insertAll(items: List<TrialCouponItemEntity>) {
        val _result: Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            public override fun call() {
                __db.beginTransaction()
                try {
                    // Conflict handling belongs to the insertion adapter. This method only decides
                    // that all rows share one transaction.
                    __insertionAdapterOfTrialCouponItemEntity.insert(items)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * Example: with three rows stored, replaceAll(listOf(a, b)) leaves exactly a and b, and
     * replaceAll(emptyList()) leaves the table empty. If insertAll throws, the outer transaction
     * rolls back and the three original rows remain.
     */
    public override suspend fun replaceAll(items: List<TrialCouponItemEntity>) {
        // withTransaction makes the transactions opened by deleteAll and insertAll nest inside
        // this one, so other readers never see the emptied table between the two steps.
        return __db.withTransaction {
            // Runs the interface's default body, which calls deleteAll and then insertAll. The
            // order matters, since rows inserted first would be wiped out by the delete.
            super.replaceAll(items)
        }
    }

    /**
     * Returns an empty list when no rows match. The false flag marks this as a read that runs
     * without a wrapping transaction.
     */
    public override suspend fun rawQuery(query: SimpleSQLiteQuery): List<TrialCouponItemEntity> {
        // The same signal goes to both execute and the query. When it is non-null, cancelling the
        // calling coroutine can also cancel the running query.
        val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
            Callable<List<TrialCouponItemEntity>> {
            public override fun call(): List<TrialCouponItemEntity> {
                // The cursor is opened inside the callable, so it is created and read on whatever
                // thread execute picked, not on the caller's thread.
                val _cursor: Cursor = DBUtil.query(__db, query, false, _cancellationSignal)
                try {
                    // Presized to the cursor's row count. With 0 rows the loop never runs and an
                    // empty list is returned.
                    val _result: MutableList<TrialCouponItemEntity> =
                        ArrayList<TrialCouponItemEntity>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        // An exception from any row, such as one missing created_at, stops the
                        // loop and propagates. No partial list is returned, and the finally block
                        // still closes the cursor.
                        val _item: TrialCouponItemEntity = readTrialCoupon(_cursor)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // Closing the cursor in finally covers both the success path and the failure
                    // path.
                    _cursor.close()
                }
            }
        })
    }

    /**
     * Builds one entity from the current row. Column indexes are looked up by name for each row. A
     * column the query did not select gives index -1, and its field becomes null instead of
     * throwing. created_at and updated_at are the exception: the entity and table require them, so
     * a raw query must select both, or the row throws.
     */
    private fun readTrialCoupon(cursor: Cursor): TrialCouponItemEntity {
        // These names must match the table's column names exactly. A misspelled or aliased name in
        // a raw query gives -1, and that field quietly reads as null.
        val _cursorIndexOfId: Int = CursorUtil.getColumnIndex(cursor, "id")
        val _cursorIndexOfCouponCode: Int = CursorUtil.getColumnIndex(cursor, "coupon_code")
        val _cursorIndexOfCouponType: Int = CursorUtil.getColumnIndex(cursor, "coupon_type")
        val _cursorIndexOfCouponName: Int = CursorUtil.getColumnIndex(cursor, "coupon_name")
        val _cursorIndexOfUsePoint: Int = CursorUtil.getColumnIndex(cursor, "use_point")
        val _cursorIndexOfThumbnailImage: Int = CursorUtil.getColumnIndex(cursor, "thumbnail_image")
        val _cursorIndexOfDisplayStartAt: Int = CursorUtil.getColumnIndex(cursor, "display_start_at")
        val _cursorIndexOfReserveEndAt: Int = CursorUtil.getColumnIndex(cursor, "reserve_end_at")
        val _cursorIndexOfDisplayEndAt: Int = CursorUtil.getColumnIndex(cursor, "display_end_at")
        val _cursorIndexOfCouponExplain: Int = CursorUtil.getColumnIndex(cursor, "coupon_explain")
        val _cursorIndexOfNotandum: Int = CursorUtil.getColumnIndex(cursor, "notandum")
        val _cursorIndexOfQuantityLimitFlag: Int = CursorUtil.getColumnIndex(cursor, "quantity_limit_flag")
        val _cursorIndexOfCouponLimitCnt: Int = CursorUtil.getColumnIndex(cursor, "coupon_limit_cnt")
        val _cursorIndexOfTotalCouponCnt: Int = CursorUtil.getColumnIndex(cursor, "total_coupon_cnt")
        val _cursorIndexOfLidLimited: Int = CursorUtil.getColumnIndex(cursor, "lid_limited")
        val _cursorIndexOfReservableTag: Int = CursorUtil.getColumnIndex(cursor, "reservable_tag")
        val _cursorIndexOfStockStatus: Int = CursorUtil.getColumnIndex(cursor, "stock_status")
        val _cursorIndexOfReserveTicketStopFlag: Int =
            CursorUtil.getColumnIndex(cursor, "reserve_ticket_stop_flag")
        val _cursorIndexOfAlcoholCoupon: Int = CursorUtil.getColumnIndex(cursor, "alcohol_coupon")
        val _cursorIndexOfLawsonCreditMemberViewFlag: Int =
            CursorUtil.getColumnIndex(cursor, "lawson_credit_member_view_flag")
        val _cursorIndexOfOtherCreditMemberViewFlag: Int =
            CursorUtil.getColumnIndex(cursor, "other_credit_member_view_flag")
        val _cursorIndexOfLawsonCashMemberViewFlag: Int =
            CursorUtil.getColumnIndex(cursor, "lawson_cash_member_view_flag")
        val _cursorIndexOfOtherCashMemberViewFlag: Int =
            CursorUtil.getColumnIndex(cursor, "other_cash_member_view_flag")
        val _cursorIndexOfCreatedAt: Int = CursorUtil.getColumnIndex(cursor, "created_at")
        val _cursorIndexOfUpdatedAt: Int = CursorUtil.getColumnIndex(cursor, "updated_at")
        // isNull is checked before getInt because getInt returns 0 for a NULL value. This way a
        // NULL id stays null instead of becoming 0.
        val _tmpId: Int?
        if (_cursorIndexOfId == -1 || cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null
        } else {
            _tmpId = cursor.getInt(_cursorIndexOfId)
        }
        // Each text column follows the same pattern: an index of -1 or a NULL value gives null,
        // and anything else is read with getString.
        val _tmpCouponCode: String?
        if (_cursorIndexOfCouponCode == -1 || cursor.isNull(_cursorIndexOfCouponCode)) {
            _tmpCouponCode = null
        } else {
            _tmpCouponCode = cursor.getString(_cursorIndexOfCouponCode)
        }
        val _tmpCouponType: String?
        if (_cursorIndexOfCouponType == -1 || cursor.isNull(_cursorIndexOfCouponType)) {
            _tmpCouponType = null
        } else {
            _tmpCouponType = cursor.getString(_cursorIndexOfCouponType)
        }
        val _tmpCouponName: String?
        if (_cursorIndexOfCouponName == -1 || cursor.isNull(_cursorIndexOfCouponName)) {
            _tmpCouponName = null
        } else {
            _tmpCouponName = cursor.getString(_cursorIndexOfCouponName)
        }
        // Kept as text. If SQLite stored a number in this column, getString returns its text form,
        // so 120 reads as "120".
        val _tmpUsePoint: String?
        if (_cursorIndexOfUsePoint == -1 || cursor.isNull(_cursorIndexOfUsePoint)) {
            _tmpUsePoint = null
        } else {
            _tmpUsePoint = cursor.getString(_cursorIndexOfUsePoint)
        }
        val _tmpThumbnailImage: String?
        if (_cursorIndexOfThumbnailImage == -1 || cursor.isNull(_cursorIndexOfThumbnailImage)) {
            _tmpThumbnailImage = null
        } else {
            _tmpThumbnailImage = cursor.getString(_cursorIndexOfThumbnailImage)
        }
        // Date-like columns other than created_at and updated_at stay as raw strings. Only those
        // two timestamps go through the converter.
        val _tmpDisplayStartAt: String?
        if (_cursorIndexOfDisplayStartAt == -1 || cursor.isNull(_cursorIndexOfDisplayStartAt)) {
            _tmpDisplayStartAt = null
        } else {
            _tmpDisplayStartAt = cursor.getString(_cursorIndexOfDisplayStartAt)
        }
        val _tmpReserveEndAt: String?
        if (_cursorIndexOfReserveEndAt == -1 || cursor.isNull(_cursorIndexOfReserveEndAt)) {
            _tmpReserveEndAt = null
        } else {
            _tmpReserveEndAt = cursor.getString(_cursorIndexOfReserveEndAt)
        }
        val _tmpDisplayEndAt: String?
        if (_cursorIndexOfDisplayEndAt == -1 || cursor.isNull(_cursorIndexOfDisplayEndAt)) {
            _tmpDisplayEndAt = null
        } else {
            _tmpDisplayEndAt = cursor.getString(_cursorIndexOfDisplayEndAt)
        }
        val _tmpCouponExplain: String?
        if (_cursorIndexOfCouponExplain == -1 || cursor.isNull(_cursorIndexOfCouponExplain)) {
            _tmpCouponExplain = null
        } else {
            _tmpCouponExplain = cursor.getString(_cursorIndexOfCouponExplain)
        }
        val _tmpNotandum: String?
        if (_cursorIndexOfNotandum == -1 || cursor.isNull(_cursorIndexOfNotandum)) {
            _tmpNotandum = null
        } else {
            _tmpNotandum = cursor.getString(_cursorIndexOfNotandum)
        }
        // Flag columns are also kept as strings, so callers compare text values rather than
        // Booleans.
        val _tmpQuantityLimitFlag: String?
        if (_cursorIndexOfQuantityLimitFlag == -1 || cursor.isNull(_cursorIndexOfQuantityLimitFlag)) {
            _tmpQuantityLimitFlag = null
        } else {
            _tmpQuantityLimitFlag = cursor.getString(_cursorIndexOfQuantityLimitFlag)
        }
        val _tmpCouponLimitCnt: String?
        if (_cursorIndexOfCouponLimitCnt == -1 || cursor.isNull(_cursorIndexOfCouponLimitCnt)) {
            _tmpCouponLimitCnt = null
        } else {
            _tmpCouponLimitCnt = cursor.getString(_cursorIndexOfCouponLimitCnt)
        }
        val _tmpTotalCouponCnt: String?
        if (_cursorIndexOfTotalCouponCnt == -1 || cursor.isNull(_cursorIndexOfTotalCouponCnt)) {
            _tmpTotalCouponCnt = null
        } else {
            _tmpTotalCouponCnt = cursor.getString(_cursorIndexOfTotalCouponCnt)
        }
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
        val _tmpStockStatus: String?
        if (_cursorIndexOfStockStatus == -1 || cursor.isNull(_cursorIndexOfStockStatus)) {
            _tmpStockStatus = null
        } else {
            _tmpStockStatus = cursor.getString(_cursorIndexOfStockStatus)
        }
        val _tmpReserveTicketStopFlag: String?
        if (_cursorIndexOfReserveTicketStopFlag == -1 || cursor.isNull(
                _cursorIndexOfReserveTicketStopFlag
            )
        ) {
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
        val _tmpLawsonCreditMemberViewFlag: String?
        if (_cursorIndexOfLawsonCreditMemberViewFlag == -1 || cursor.isNull(
                _cursorIndexOfLawsonCreditMemberViewFlag
            )
        ) {
            _tmpLawsonCreditMemberViewFlag = null
        } else {
            _tmpLawsonCreditMemberViewFlag =
                cursor.getString(_cursorIndexOfLawsonCreditMemberViewFlag)
        }
        val _tmpOtherCreditMemberViewFlag: String?
        if (_cursorIndexOfOtherCreditMemberViewFlag == -1 || cursor.isNull(
                _cursorIndexOfOtherCreditMemberViewFlag
            )
        ) {
            _tmpOtherCreditMemberViewFlag = null
        } else {
            _tmpOtherCreditMemberViewFlag =
                cursor.getString(_cursorIndexOfOtherCreditMemberViewFlag)
        }
        val _tmpLawsonCashMemberViewFlag: String?
        if (_cursorIndexOfLawsonCashMemberViewFlag == -1 || cursor.isNull(
                _cursorIndexOfLawsonCashMemberViewFlag
            )
        ) {
            _tmpLawsonCashMemberViewFlag = null
        } else {
            _tmpLawsonCashMemberViewFlag =
                cursor.getString(_cursorIndexOfLawsonCashMemberViewFlag)
        }
        val _tmpOtherCashMemberViewFlag: String?
        if (_cursorIndexOfOtherCashMemberViewFlag == -1 || cursor.isNull(
                _cursorIndexOfOtherCashMemberViewFlag
            )
        ) {
            _tmpOtherCashMemberViewFlag = null
        } else {
            _tmpOtherCashMemberViewFlag =
                cursor.getString(_cursorIndexOfOtherCashMemberViewFlag)
        }
        // The timestamps are handled differently from the other columns. A missing column gives
        // null directly, but a column that is present and holds NULL still passes through
        // parseDateTime with a null argument.
        val _tmpCreatedAt: OffsetDateTime?
        if (_cursorIndexOfCreatedAt == -1) {
            _tmpCreatedAt = null
        } else {
            val _tmp: String?
            if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp = null
            } else {
                _tmp = cursor.getString(_cursorIndexOfCreatedAt)
            }
            // Whatever parseDateTime returns for this text, including null, is the value checked
            // by the !! in the constructor call.
            _tmpCreatedAt = __converter.parseDateTime(_tmp)
        }
        // Same two-step handling as created_at. A row with either timestamp missing fails only
        // when the entity is built, after every other column has been read.
        val _tmpUpdatedAt: OffsetDateTime?
        if (_cursorIndexOfUpdatedAt == -1) {
            _tmpUpdatedAt = null
        } else {
            val _tmp_1: String?
            if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_1 = null
            } else {
                _tmp_1 = cursor.getString(_cursorIndexOfUpdatedAt)
            }
            _tmpUpdatedAt = __converter.parseDateTime(_tmp_1)
        }
        // Every value but the two timestamps is nullable, so a row missing any other column still
        // builds. rowId takes the id column.
        return TrialCouponItemEntity(
            id = _tmpId,
            couponCode = _tmpCouponCode,
            couponType = _tmpCouponType,
            couponName = _tmpCouponName,
            usePoint = _tmpUsePoint,
            thumbnailImage = _tmpThumbnailImage,
            displayStartAt = _tmpDisplayStartAt,
            reserveEndAt = _tmpReserveEndAt,
            displayEndAt = _tmpDisplayEndAt,
            couponExplain = _tmpCouponExplain,
            notandum = _tmpNotandum,
            quantityLimitFlag = _tmpQuantityLimitFlag,
            couponLimitCnt = _tmpCouponLimitCnt,
            totalCouponCnt = _tmpTotalCouponCnt,
            lidLimited = _tmpLidLimited,
            reservableTag = _tmpReservableTag,
            stockStatus = _tmpStockStatus,
            reserveTicketStopFlag = _tmpReserveTicketStopFlag,
            alcoholCoupon = _tmpAlcoholCoupon,
            lawsonCreditMemberViewFlag = _tmpLawsonCreditMemberViewFlag,
            otherCreditMemberViewFlag = _tmpOtherCreditMemberViewFlag,
            lawsonCashMemberViewFlag = _tmpLawsonCashMemberViewFlag,
            otherCashMemberViewFlag = _tmpOtherCashMemberViewFlag,
            createdAt = _tmpCreatedAt!!,
            updatedAt = _tmpUpdatedAt!!
        )
    }

    // The names the Java callables and adapters of this DAO read.
    @JvmField val database = __db
    /**
     * Like database above, this copy is assigned only after init has run, because property
     * initializers run in declaration order. From then on it refers to the same statement object
     * as __preparedStmtOfDeleteAll.
     */
    @JvmField val clearStatement = __preparedStmtOfDeleteAll
    /**
     * Gives code outside the class access to the private row reader. The cursor must already be
     * positioned on a row, and this function neither moves nor closes it.
     */
    companion object { @JvmStatic fun entityFromCursor(dao: TrialCouponDaoImpl, cursor: Cursor) = dao.readTrialCoupon(cursor) }
}
