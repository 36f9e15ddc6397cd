/*
 * Stores and reads coupon remind notification rows in the coupon_remind_notifications table
 * through Room, and each suspend method runs its SQL through CoroutinesRoom.execute. Writes go
 * through one insertion adapter and shared delete statements that are built once per instance and
 * reused. Reads map each cursor row back to an entity one field at a time. Date-time columns are
 * kept as text, and the same OffsetDateTimeConverter both formats them on insert and parses them
 * on read. Each shared statement must be acquired, bound, executed and then released, in that
 * order.
 */
package jp.co.lorrovia.data.scenes.remindnotification.storage.room

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import jp.co.lorrovia.data.storage.room.CursorUtil
import jp.co.lorrovia.data.storage.room.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import java.time.OffsetDateTime
import java.util.concurrent.Callable
import jp.co.lorrovia.data.storage.room.LaxDatabase
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter

class CouponRemindNotificationDaoImpl(
    @JvmField val database: LaxDatabase
) : CouponRemindNotificationDao {

    /**
     * A single converter serves both binding and parsing, so the text written for created_at and
     * updated_at is read back in the same format.
     */
    private val converter = OffsetDateTimeConverter()

    /**
     * The id column is left out of the column list so SQLite assigns it. Because of OR REPLACE and
     * the unique index on coupon_end_date, inserting an entity whose end date is already stored
     * removes the old row and keeps the new one under a new id.
     */
    @JvmField val insertionAdapter = object : EntityInsertionAdapter<CouponRemindNotificationEntity>(database) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `coupon_remind_notifications` (`coupon_end_date`,`push_send_date`,`push_send_start_time`,`system_push_id`,`lid_login_type`,`target_url`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?)"

        // Parameter indexes 1 to 8 follow the column order in createQuery. Nullable fields bind
        // SQL NULL when empty, and lidLoginType is widened to a long because integers are bound as
        // long.
        override fun bind(statement: SupportSQLiteStatement, entity: CouponRemindNotificationEntity) {
            statement.bindString(1, entity.couponEndDate)
            if (entity.pushSendDate == null) {
                statement.bindNull(2)
            } else {
                statement.bindString(2, entity.pushSendDate)
            }
            if (entity.pushSendStartTime == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, entity.pushSendStartTime)
            }
            if (entity.systemPushId == null) {
                statement.bindNull(4)
            } else {
                statement.bindString(4, entity.systemPushId)
            }
            if (entity.lidLoginType == null) {
                statement.bindNull(5)
            } else {
                statement.bindLong(5, entity.lidLoginType.toLong())
            }
            if (entity.targetUrl == null) {
                statement.bindNull(6)
            } else {
                statement.bindString(6, entity.targetUrl)
            }
            // The !! turns a null from formatDateTime into a NullPointerException, which ends the
            // insert before the statement runs.
            statement.bindString(7, converter.formatDateTime(entity.createdAt)!!)
            statement.bindString(8, converter.formatDateTime(entity.updatedAt)!!)
        }
    }

    /**
     * Deletes every row in the table, with no condition.
     */
    private val clearStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM coupon_remind_notifications"
    }

    /**
     * Deletes only the row whose coupon_end_date equals the bound value. The column has a unique
     * index, so at most one row matches.
     */
    @JvmField val updateStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String =
            "DELETE FROM coupon_remind_notifications WHERE coupon_end_date = ?"
    }

    /**
     * Rows whose push_send_date is NULL are always kept. The comparison is on text, so it is
     * lexicographic, and the bound value must use the same format as the stored dates for
     * "earlier" to hold.
     */
    private val deleteStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String =
            "DELETE FROM coupon_remind_notifications WHERE (push_send_date IS NOT NULL AND push_send_date < ?)"
    }

    override suspend fun getAll(): List<CouponRemindNotificationEntity> {
        val _statement =
            RoomSQLiteQuery.acquire("SELECT * FROM coupon_remind_notifications", 0)
        // The false argument runs the read outside a transaction. The cancellation signal lets the
        // query stop when the calling coroutine is cancelled.
        return CoroutinesRoom.execute(
            database, false, DBUtil.createCancellationSignal(),
            Callable {
                val cursor = DBUtil.query(database, _statement, false, null)
                try {
                    // Column indexes are looked up by name once, before the loop, and reused for
                    // every row.
                    val columnIndex_id = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                    val columnIndex_couponEndDate =
                        CursorUtil.getColumnIndexOrThrow(cursor, "coupon_end_date")
                    val columnIndex_pushSendDate =
                        CursorUtil.getColumnIndexOrThrow(cursor, "push_send_date")
                    val columnIndex_pushSendStartTime =
                        CursorUtil.getColumnIndexOrThrow(cursor, "push_send_start_time")
                    val columnIndex_systemPushId =
                        CursorUtil.getColumnIndexOrThrow(cursor, "system_push_id")
                    val columnIndex_lidLoginType =
                        CursorUtil.getColumnIndexOrThrow(cursor, "lid_login_type")
                    val columnIndex_targetUrl =
                        CursorUtil.getColumnIndexOrThrow(cursor, "target_url")
                    val columnIndex_createdAt =
                        CursorUtil.getColumnIndexOrThrow(cursor, "created_at")
                    val columnIndex_updatedAt =
                        CursorUtil.getColumnIndexOrThrow(cursor, "updated_at")
                    // Capacity is sized from the row count, and an empty table gives an empty list
                    // rather than null.
                    val result = ArrayList<CouponRemindNotificationEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        val _tmpId: Int = cursor.getInt(columnIndex_id)
                        val _tmpCouponEndDate: String = cursor.getString(columnIndex_couponEndDate)
                        // Checking isNull before reading keeps SQL NULL apart from real values,
                        // since a NULL read through getInt would otherwise come back as 0.
                        val _tmpPushSendDate: String?
                        if (cursor.isNull(columnIndex_pushSendDate)) {
                            _tmpPushSendDate = null
                        } else {
                            _tmpPushSendDate = cursor.getString(columnIndex_pushSendDate)
                        }
                        val _tmpPushSendStartTime: String?
                        if (cursor.isNull(columnIndex_pushSendStartTime)) {
                            _tmpPushSendStartTime = null
                        } else {
                            _tmpPushSendStartTime = cursor.getString(columnIndex_pushSendStartTime)
                        }
                        val _tmpSystemPushId: String?
                        if (cursor.isNull(columnIndex_systemPushId)) {
                            _tmpSystemPushId = null
                        } else {
                            _tmpSystemPushId = cursor.getString(columnIndex_systemPushId)
                        }
                        val _tmpLidLoginType: Int?
                        if (cursor.isNull(columnIndex_lidLoginType)) {
                            _tmpLidLoginType = null
                        } else {
                            _tmpLidLoginType = cursor.getInt(columnIndex_lidLoginType)
                        }
                        val _tmpTargetUrl: String?
                        if (cursor.isNull(columnIndex_targetUrl)) {
                            _tmpTargetUrl = null
                        } else {
                            _tmpTargetUrl = cursor.getString(columnIndex_targetUrl)
                        }
                        // Stored text is parsed back into OffsetDateTime, and a null parse result
                        // throws here because of the !!.
                        val _tmpCreatedAt: OffsetDateTime = converter.parseDateTime(cursor.getString(columnIndex_createdAt))!!
                        val _tmpUpdatedAt: OffsetDateTime = converter.parseDateTime(cursor.getString(columnIndex_updatedAt))!!
                        result.add(
                            CouponRemindNotificationEntity(
                                _tmpId, _tmpCouponEndDate, _tmpPushSendDate, _tmpPushSendStartTime,
                                _tmpSystemPushId, _tmpLidLoginType, _tmpTargetUrl, _tmpCreatedAt,
                                _tmpUpdatedAt
                            )
                        )
                    }
                    result
                } finally {
                    // The cursor is closed and the query released even when mapping throws. After
                    // release, the pooled RoomSQLiteQuery must not be used again.
                    cursor.close()
                    _statement.release()
                }
            }
        )
    }

    override suspend fun insertAll(notifications: List<CouponRemindNotificationEntity>) {
        // The true argument runs the insert inside a transaction, so the whole list is stored or
        // none of it is. An empty list inserts nothing, and the Callable returns null because
        // there is no result.
        CoroutinesRoom.execute(
            database, true,
            Callable {
                insertionAdapter.insert(notifications)
                null
            }
        )
    }

    override suspend fun deleteByCouponEndDate(endDate: String) {
        CoroutinesRoom.execute(
            database, true,
            Callable {
                // The statement is acquired before the try, and the outer finally returns it
                // whether execution succeeds or throws. If executeUpdateDelete throws,
                // setTransactionSuccessful is skipped and endTransaction rolls the delete back.
                val _stmt = updateStatement.acquire()
                _stmt.bindString(1, endDate)
                try {
                    database.beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        database.setTransactionSuccessful()
                        null
                    } finally {
                        database.endTransaction()
                    }
                } finally {
                    updateStatement.release(_stmt)
                }
            }
        )
    }

    /**
     * Returns the number of deleted rows. For example, with three rows dated before the argument
     * and one row with a NULL date, it returns 3.
     */
    override suspend fun deleteBeforePushDate(pushSendDate: String): Int {
        return CoroutinesRoom.execute(
            database, true,
            Callable {
                val _stmt = deleteStatement.acquire()
                if (pushSendDate == null) {
                    _stmt.bindNull(1)
                } else {
                    _stmt.bindString(1, pushSendDate)
                }
                database.beginTransaction()
                try {
                    val _result = _stmt.executeUpdateDelete()
                    database.setTransactionSuccessful()
                    _result
                } finally {
                    // The transaction is ended before the shared statement is released, and both
                    // happen in the same finally on success and on failure.
                    database.endTransaction()
                    deleteStatement.release(_stmt)
                }
            }
        )
    }
}
