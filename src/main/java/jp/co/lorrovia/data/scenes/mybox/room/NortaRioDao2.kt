/*
 * Reads and writes pay_campaigns rows through Room from suspend functions. insertAll and deleteAll
 * run as write transactions. getAll runs a plain SELECT and turns each cursor row into
 * NortaRioInfoItemEntity field by field. insertAllTransactional wraps the interface's default body
 * in withTransaction. The insertion adapter and the date converter are created once with the DAO
 * and shared by the calls that use them, and timestamps come back as text that the converter turns
 * into OffsetDateTime.
 */
package jp.co.lorrovia.data.scenes.mybox.room

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import jp.co.lorrovia.data.storage.room.CursorUtil
import jp.co.lorrovia.data.storage.room.DBUtil
import androidx.room.withTransaction
import jp.co.lorrovia.data.storage.room.LaxDatabase
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter
import java.time.OffsetDateTime
import java.util.concurrent.Callable

/**
 * Backs NortaRioDao with the pay_campaigns table. Row columns are read by name and rebuilt into
 * NortaRioInfoItemEntity.
 */
internal class NortaRioDao2(
    val database: LaxDatabase,
) : NortaRioDao {
    /**
     * Created once for this DAO; insertAll passes each whole list to it inside its own
     * transaction.
     */
    val insertAdapter: EntityInsertionAdapter<NortaRioInfoItemEntity> = NortaRioInsertionAdapter(this, database)

    init {
        NortaRioDeletionAdapter(database)
    }

    val deleteAllStatement: SharedSQLiteStatement = DeletePayCampaignsStatement(database)
    /**
     * Turns created_at and updated_at text into OffsetDateTime in getAll; the same instance is
     * also exposed as __offsetDateTimeConverter.
     */
    val converter: OffsetDateTimeConverter = OffsetDateTimeConverter()

    /**
     * Inserts the whole list atomically: either every item is written or, on any failure, none is.
     */
    override suspend fun insertAll(items: List<NortaRioInfoItemEntity>) {
        // The true flag tells CoroutinesRoom this is a write, so the Callable runs on Room's
        // transaction executor instead of the caller's thread.
        CoroutinesRoom.execute(database, true, Callable<Unit> {
            database.beginTransaction()
            try {
                insertAdapter.insert(items)
                // Reached only if insert returns normally; when it throws, this is skipped and
                // endTransaction below rolls back all rows already inserted in this call.
                database.setTransactionSuccessful()
                Unit
            } finally {
                // Runs on both paths so the transaction is closed whether it commits or rolls
                // back.
                database.endTransaction()
            }
        })
    }

    override suspend fun getAll(): List<NortaRioInfoItemEntity> {
        // The SQL has no placeholders, so the argument count is 0; the pooled query object is
        // given back by release() in the finally block.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM pay_campaigns", 0)
        // Lets cancellation of the calling coroutine abort the running query.
        val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
        // false: a read, run without opening a transaction.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, Callable<List<NortaRioInfoItemEntity>> {
            val _cursor: Cursor = DBUtil.query(database, _statement, false, null)
            try {
                // Column positions are resolved once before the loop; if the table lacks any of
                // these columns the call throws before reading a row.
                val _columnIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                val _columnIndexOfPayNo: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_no")
                val _columnIndexOfDispOrder: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "disp_order")
                val _columnIndexOfPayName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_name")
                val _columnIndexOfPayIcon: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_icon")
                val _columnIndexOfUseFlag: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "use_flag")
                val _columnIndexOfStartType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "start_type")
                val _columnIndexOfStartUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "start_url")
                val _columnIndexOfDispStartDate: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "disp_start_date")
                val _columnIndexOfDispEndDate: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "disp_end_date")
                val _columnIndexOfPackageId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "package_id")
                val _columnIndexOfInstallTracking: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "install_tracking")
                val _columnIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at")
                val _columnIndexOfUpdatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at")
                // Sized to the cursor's row count so the list does not grow while rows are added.
                val _result: MutableList<NortaRioInfoItemEntity> = ArrayList<NortaRioInfoItemEntity>(_cursor.count)
                while (_cursor.moveToNext()) {
                    val _item: NortaRioInfoItemEntity
                    // id may be NULL in the table, so it stays null here instead of being read
                    // with getInt.
                    val _tmpId: Int?
                    if (_cursor.isNull(_columnIndexOfId)) {
                        _tmpId = null
                    } else {
                        _tmpId = _cursor.getInt(_columnIndexOfId)
                    }
                    val _tmpPayNo: Int
                    // pay_no and disp_order are non-null Ints read with getInt and no isNull
                    // check, unlike every other column.
                    _tmpPayNo = _cursor.getInt(_columnIndexOfPayNo)
                    val _tmpDispOrder: Int
                    _tmpDispOrder = _cursor.getInt(_columnIndexOfDispOrder)
                    val _tmpPayName: String?
                    if (_cursor.isNull(_columnIndexOfPayName)) {
                        _tmpPayName = null
                    } else {
                        _tmpPayName = _cursor.getString(_columnIndexOfPayName)
                    }
                    val _tmpPayIcon: String?
                    if (_cursor.isNull(_columnIndexOfPayIcon)) {
                        _tmpPayIcon = null
                    } else {
                        _tmpPayIcon = _cursor.getString(_columnIndexOfPayIcon)
                    }
                    val _tmpUseFlag: String?
                    if (_cursor.isNull(_columnIndexOfUseFlag)) {
                        _tmpUseFlag = null
                    } else {
                        _tmpUseFlag = _cursor.getString(_columnIndexOfUseFlag)
                    }
                    val _tmpStartType: String?
                    if (_cursor.isNull(_columnIndexOfStartType)) {
                        _tmpStartType = null
                    } else {
                        _tmpStartType = _cursor.getString(_columnIndexOfStartType)
                    }
                    val _tmpStartUrl: String?
                    if (_cursor.isNull(_columnIndexOfStartUrl)) {
                        _tmpStartUrl = null
                    } else {
                        _tmpStartUrl = _cursor.getString(_columnIndexOfStartUrl)
                    }
                    val _tmpDispStartDate: String?
                    if (_cursor.isNull(_columnIndexOfDispStartDate)) {
                        _tmpDispStartDate = null
                    } else {
                        _tmpDispStartDate = _cursor.getString(_columnIndexOfDispStartDate)
                    }
                    val _tmpDispEndDate: String?
                    if (_cursor.isNull(_columnIndexOfDispEndDate)) {
                        _tmpDispEndDate = null
                    } else {
                        _tmpDispEndDate = _cursor.getString(_columnIndexOfDispEndDate)
                    }
                    val _tmpPackageId: String?
                    if (_cursor.isNull(_columnIndexOfPackageId)) {
                        _tmpPackageId = null
                    } else {
                        _tmpPackageId = _cursor.getString(_columnIndexOfPackageId)
                    }
                    val _tmpInstallTracking: String?
                    if (_cursor.isNull(_columnIndexOfInstallTracking)) {
                        _tmpInstallTracking = null
                    } else {
                        _tmpInstallTracking = _cursor.getString(_columnIndexOfInstallTracking)
                    }
                    val _tmpCreatedAt: OffsetDateTime?
                    val _tmp: String?
                    if (_cursor.isNull(_columnIndexOfCreatedAt)) {
                        _tmp = null
                    } else {
                        _tmp = _cursor.getString(_columnIndexOfCreatedAt)
                    }
                    // A NULL created_at is passed on as null; whatever parseDateTime returns
                    // becomes the value checked by !! below.
                    _tmpCreatedAt = converter.parseDateTime(_tmp)
                    val _tmpUpdatedAt: OffsetDateTime?
                    val _tmp_1: String?
                    if (_cursor.isNull(_columnIndexOfUpdatedAt)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _cursor.getString(_columnIndexOfUpdatedAt)
                    }
                    _tmpUpdatedAt = converter.parseDateTime(_tmp_1)
                    // Arguments follow the column order looked up above. pay_name, pay_icon,
                    // use_flag, start_type and both timestamps are asserted non-null: for example,
                    // a row whose pay_name is NULL throws NullPointerException, the cursor is
                    // still closed and the query released in finally, and getAll returns no list
                    // at all.
                    _item = NortaRioInfoItemEntity(_tmpId, _tmpPayNo, _tmpDispOrder, _tmpPayName!!, _tmpPayIcon!!, _tmpUseFlag!!, _tmpStartType!!, _tmpStartUrl, _tmpDispStartDate, _tmpDispEndDate, _tmpPackageId, _tmpInstallTracking, _tmpCreatedAt!!, _tmpUpdatedAt!!)
                    _result.add(_item)
                }
                _result
            } finally {
                // Runs on success and on failure, closing the cursor before the query goes back to
                // Room's pool.
                _cursor.close()
                _statement.release()
            }
        })
    }

    /**
     * Hands this DAO to DeleteAllPayCampaignsCallable and runs it through CoroutinesRoom with the
     * write-transaction flag set.
     */
    override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(database, true, DeleteAllPayCampaignsCallable(this))

    override suspend fun insertAllTransactional(items: kotlin.collections.ArrayList<NortaRioInfoItemEntity>) {
        // Calls NortaRioDao's default body inside one Room transaction, so all of its steps
        // commit or roll back together.
        database.withTransaction {
            super@NortaRioDao2.insertAllTransactional(items)
        }
    }

    // The names the Java callables and adapters of this DAO read.
    @JvmField val __offsetDateTimeConverter = converter
}
