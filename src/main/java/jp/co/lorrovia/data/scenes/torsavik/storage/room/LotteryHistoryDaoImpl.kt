/*
 * Implements the lottery history DAO over a LaxDatabase. Inserts go through an insertion adapter
 * and deletes go through a shared delete statement, and CoroutinesRoom runs both inside a
 * transaction. Reads run a fresh query with a cancellation signal and map each cursor row into a
 * TorsaVikHistoryEntity. The shared converter turns the stored date text into OffsetDateTime
 * values. The replace-all call wraps the interface's delete-then-insert in an outer
 * withTransaction, so both steps commit or roll back together.
 */
package jp.co.lorrovia.data.scenes.torsavik.storage.room

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import jp.co.lorrovia.data.storage.room.CursorUtil
import jp.co.lorrovia.data.storage.room.DBUtil
import androidx.room.withTransaction
import java.time.OffsetDateTime
import java.util.concurrent.Callable
import jp.co.lorrovia.data.storage.room.LaxDatabase
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter

class LotteryHistoryDaoImpl(@JvmField val database: LaxDatabase) : LotteryHistoryDao {
    /**
     * One instance parses the stored date text of every row read by getAllHistories.
     */
    @JvmField val converter = OffsetDateTimeConverter()
    /**
     * Built with this DAO and the database; insertAllHistories hands it the whole list in one
     * call.
     */
    val _insertionAdapterOfTorsaVikHistoryEntity: EntityInsertionAdapter<TorsaVikHistoryEntity> =
        LotteryHistoryInsertionAdapter(this, database)
    /**
     * Room's reusable compiled delete statement, kept for the life of this DAO rather than rebuilt
     * on each call.
     */
    @JvmField val deleteStatement: SharedSQLiteStatement = LotteryHistoryDeleteStatement(database)
    override suspend fun insertAllHistories(list: List<TorsaVikHistoryEntity>) {
        CoroutinesRoom.execute(
            db = database,
            inTransaction = true,
            callable = Callable {
                // An explicit transaction nested in the one CoroutinesRoom opens. The inserts are
                // kept only if setTransactionSuccessful runs before endTransaction, so an
                // exception partway through the list rolls back every row.
                database.beginTransaction()
                try {
                    _insertionAdapterOfTorsaVikHistoryEntity.insert(list)
                    database.setTransactionSuccessful()
                    Unit
                } finally {
                    database.endTransaction()
                }
            },
        )
    }

    override suspend fun deleteAllHistories() {
        CoroutinesRoom.execute(
            db = database,
            inTransaction = true,
            callable = LotteryHistoryDeleteAllCallable(this),
        )
    }

    override suspend fun getAllHistories(): List<TorsaVikHistoryEntity> {
        val _sql = "SELECT * FROM torsavik_lottery_histories"
        // Zero bind arguments because the query has no placeholders; the statement is released
        // back to Room in the finally block.
        val _statement = RoomSQLiteQuery.acquire(_sql, 0)
        // Lets cancellation of the calling coroutine abort the running query.
        val _cancellationSignal = DBUtil.createCancellationSignal()
        return androidx.room.CoroutinesRoom.execute(
            db = database,
            inTransaction = false,
            cancellationSignal = _cancellationSignal,
            callable = Callable {
                val _cursor = DBUtil.query(database, _statement, false, null)
                try {
                    // Looks up each column by name once, before the loop, and throws if one is
                    // missing, so a schema mismatch fails at once instead of misreading rows.
                    val _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfLotteryDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lottery_date")
                    val _cursorIndexOfPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "point")
                    val _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at")
                    val _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at")
                    // Presizes the list to the row count; an empty table yields an empty list, not
                    // null.
                    val _result = ArrayList<TorsaVikHistoryEntity>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: TorsaVikHistoryEntity
                        val _tmpId: Int?
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId)
                        }
                        val _tmpLotteryDateTime: OffsetDateTime?
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfLotteryDateTime)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfLotteryDateTime)
                        }
                        // lottery_date may be NULL; the possibly null text goes to the converter,
                        // and its result is kept without a check, unlike created_at.
                        _tmpLotteryDateTime = converter.parseDateTime(_tmp)
                        val _tmpPoint: Int
                        _tmpPoint = _cursor.getInt(_cursorIndexOfPoint)
                        val _tmpCreatedAt: OffsetDateTime
                        val _tmp_1: String?
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfCreatedAt)
                        }
                        // created_at must yield a value: a NULL cell or a null converter result
                        // throws NullPointerException and fails the whole read.
                        _tmpCreatedAt = converter.parseDateTime(_tmp_1)!!
                        val _tmpUpdatedAt: OffsetDateTime
                        val _tmp_2: String?
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfUpdatedAt)
                        }
                        // Same rule as created_at: a missing updated_at fails the read.
                        _tmpUpdatedAt = converter.parseDateTime(_tmp_2)!!
                        // Column point feeds count and lottery_date feeds expiresAt, matching the
                        // entity's column names.
                        _item =
                            TorsaVikHistoryEntity(
                                id = _tmpId,
                                expiresAt = _tmpLotteryDateTime,
                                count = _tmpPoint,
                                createdAt = _tmpCreatedAt,
                                updatedAt = _tmpUpdatedAt,
                            )
                        _result.add(_item)
                    }
                    _result
                } finally {
                    // Runs even when a row fails to map, so the cursor is always closed and the
                    // query released.
                    _cursor.close()
                    _statement.release()
                }
            },
        )
    }

    /**
     * Calls the interface's default body, which deletes and then inserts. withTransaction joins
     * both inner executions into one unit, so a failed insert leaves the old rows in place.
     */
    override suspend fun insertAllHistoriesInTransaction(list: ArrayList<TorsaVikHistoryEntity>) =
        database.withTransaction {
            super.insertAllHistoriesInTransaction(list)
        }
}
