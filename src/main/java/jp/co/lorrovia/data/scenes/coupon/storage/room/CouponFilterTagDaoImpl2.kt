/*
 * Reads and writes the coupon_filter_tags table through Room's low-level API rather than annotated
 * queries. Each suspend method hands a Callable to CoroutinesRoom.execute, which runs it off the
 * calling thread. Writes open an explicit transaction. selectAll walks a cursor and builds
 * entities, turning the two timestamp text columns into OffsetDateTime through the shared
 * converter. The insertion adapter and delete statement are built once in init and reused across
 * calls, so each call must give back what it acquires.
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
import java.time.OffsetDateTime
import java.util.concurrent.Callable
import jp.co.lorrovia.data.storage.room.LaxDatabase
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter

class CouponFilterTagDaoImpl2(
        database: LaxDatabase
) : CouponFilterTagDao2 {
    val __db: RoomDatabase
    val __insertionAdapter: EntityInsertionAdapter<CouponFilterTagEntity2>
    val __deleteStatement: SharedSQLiteStatement
    @JvmField
    val converter: OffsetDateTimeConverter = OffsetDateTimeConverter()
    init {
        this.__db = database
        // The adapter receives the DAO itself as well as the database.
        this.__insertionAdapter = CouponFilterTagInsertionAdapter(this, database)
        this.__deleteStatement = CouponFilterTagDeleteStatement(database)
    }

    /**
     * The true argument marks the work as a write. The statement is released only after
     * endTransaction, so a failed update still rolls back and the shared statement still goes back
     * for reuse.
     */
    public override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, true, Callable<Unit> {
        val _stmt = __deleteStatement.acquire()
        __db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            // Without this mark endTransaction rolls back, so an exception from the update leaves
            // the table untouched.
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            __deleteStatement.release(_stmt)
        }
    })

    public override suspend fun insertAll(items: List<CouponFilterTagEntity2>): Unit = CoroutinesRoom.execute(__db, true, Callable<Unit> {
        __db.beginTransaction()
        try {
            // All items go in inside one transaction, so if the adapter throws partway, the rows
            // already written are rolled back.
            __insertionAdapter.insert(items)
            __db.setTransactionSuccessful()
            return@Callable Unit
        } finally {
            __db.endTransaction()
        }
    })

    /**
     * withTransaction wraps the interface's default replaceAll, so all of its steps commit
     * together or not at all.
     */
    public override suspend fun replaceAll(items: List<CouponFilterTagEntity2>): Unit = __db.withTransaction { super.replaceAll(items) }

    public override suspend fun selectAll(): List<CouponFilterTagEntity2> {
        val _sql: String = "SELECT * FROM coupon_filter_tags"
        // The query is acquired outside the Callable but released in its finally, so it is
        // returned even when the read throws.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // Lets cancelling the calling coroutine abort the running query.
        val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<CouponFilterTagEntity2>> {
            val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
            try {
                // Indices are resolved once by name before the loop; a missing column throws here
                // rather than reading the wrong field.
                val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                val _cursorIndexOfCampaignId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                        "campaign_id")
                val _cursorIndexOfTag: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tag")
                val _cursorIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                        "created_at")
                val _cursorIndexOfUpdatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                        "updated_at")
                // Presized to the row count; an empty table yields an empty list, never null.
                val _result: MutableList<CouponFilterTagEntity2> = ArrayList<CouponFilterTagEntity2>(_cursor.getCount())
                while (_cursor.moveToNext()) {
                    val _item: CouponFilterTagEntity2
                    val _tmpId: Int
                    _tmpId = _cursor.getInt(_cursorIndexOfId)
                    val _tmpCampaignId: String?
                    if (_cursor.isNull(_cursorIndexOfCampaignId)) {
                        _tmpCampaignId = null
                    } else {
                        _tmpCampaignId = _cursor.getString(_cursorIndexOfCampaignId)
                    }
                    val _tmpTag: String?
                    if (_cursor.isNull(_cursorIndexOfTag)) {
                        _tmpTag = null
                    } else {
                        _tmpTag = _cursor.getString(_cursorIndexOfTag)
                    }
                    val _tmp: String?
                    if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                        _tmp = null
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfCreatedAt)
                    }
                    val _tmpCreatedAt: OffsetDateTime?
                    _tmpCreatedAt = converter.parseDateTime(_tmp)!!
                    val _tmp_1: String?
                    if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedAt)
                    }
                    val _tmpUpdatedAt: OffsetDateTime?
                    _tmpUpdatedAt = converter.parseDateTime(_tmp_1)!!
                    // campaign_id and tag must be non-NULL as well; one bad row fails the entire
                    // list.
                    _item = CouponFilterTagEntity2(_tmpId,_tmpCampaignId!!,_tmpTag!!,_tmpCreatedAt,_tmpUpdatedAt)
                    _result.add(_item)
                }
                return@Callable _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }


}
