/*
 * Implements OperationLogDao directly against Room's runtime classes, so every query string, bind
 * position and column read is spelled out here. Writes run through CoroutinesRoom.execute as
 * transactions. Reads run with a cancellation signal, so cancelling the caller can stop the query.
 * Statements are pooled objects: each method acquires one, binds its arguments by 1-based position
 * and releases it in a finally block. Timestamps cross the database boundary as strings through
 * one OffsetDateTimeConverter, which is used on both insert and read.
 */
package jp.co.lorrovia.data.scenes.belvetix.storage.room

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import jp.co.lorrovia.data.storage.room.CursorUtil
import jp.co.lorrovia.data.storage.room.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import jp.co.lorrovia.data.storage.room.LaxDatabase
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter

internal class OperationLogDaoImpl(db: LaxDatabase) : OperationLogDao {

    private val __db: RoomDatabase = db
    private val __insertionAdapterOfOperationLogEntity: EntityInsertionAdapter<OperationLogEntity>
    private val __converter: OffsetDateTimeConverter = OffsetDateTimeConverter()
    private val __preparedStmtOfDeleteByServiceType: SharedSQLiteStatement
    private val __preparedStmtOfUpdate: SharedSQLiteStatement
    /**
     * This block runs after __db and __converter are set by their declarations above. The adapter
     * and statement constructors receive __db at once, so moving this block above those
     * declarations would hand them an unset field.
     */
    init {
        this.__insertionAdapterOfOperationLogEntity = object : EntityInsertionAdapter<OperationLogEntity>(__db) {
            // nullif(?, 0) turns a bound id of 0 into NULL, so both a null id and a zero id let
            // SQLite pick the row id, and OR ABORT makes a conflicting row throw instead of being
            // skipped.
            override fun createQuery(): String =
                "INSERT OR ABORT INTO `operation_logs` (`id`,`service_type_code`,`type_code`,`json_text`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?)"

            // Binds the six placeholders in column order, 1 to 6, and every nullable field gets
            // bindNull in place of its value when it is null.
            override fun bind(statement: SupportSQLiteStatement, entity: OperationLogEntity) {
                if (entity.id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, entity.id!!.toLong())
                }
                if (entity.serviceTypeCode == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, entity.serviceTypeCode!!)
                }
                if (entity.typeCode == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, entity.typeCode!!)
                }
                if (entity.jsonText == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, entity.jsonText!!)
                }
                // Timestamps go through the converter first, so whatever string it returns is
                // stored, and a null result is stored as NULL.
                val _tmp: String? = __converter.fromOffsetDateTime(entity.createdAt)
                if (_tmp == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmp)
                }
                val _tmp_1: String? = __converter.fromOffsetDateTime(entity.updatedAt)
                if (_tmp_1 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, _tmp_1)
                }
            }
        }
        // This is a shared statement reused across calls, and its single ? is bound to the service
        // type in deleteByServiceType.
        this.__preparedStmtOfDeleteByServiceType = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String {
                val _query: String = "DELETE FROM operation_logs WHERE service_type_code = ?"
                return _query
            }
        }
        this.__preparedStmtOfUpdate = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String {
                val _query: String = "DELETE FROM operation_logs"
                return _query
            }
        }
    }

    /**
     * Runs as a write, with inTransaction set to true, and the explicit begin and end below wrap
     * the single delete.
     */
    override suspend fun deleteByServiceType(serviceTypeCode: String): Unit = CoroutinesRoom.execute(__db, true,
        object : Callable<Unit> {
            public override fun call() {
                // acquire hands out the shared compiled statement, so it must be returned in the
                // outer finally even when the delete throws.
                val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByServiceType.acquire()
                var _argIndex: Int = 1
                _stmt.bindString(_argIndex, serviceTypeCode)
                try {
                    __db.beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        // This is skipped if the delete throws, so endTransaction then rolls back
                        // instead of committing.
                        __db.setTransactionSuccessful()
                    } finally {
                        __db.endTransaction()
                    }
                } finally {
                    __preparedStmtOfDeleteByServiceType.release(_stmt)
                }
            }
        })

    override suspend fun insertAll(logs: List<OperationLogEntity>): Unit = CoroutinesRoom.execute(__db, true,
        object : Callable<Unit> {
            public override fun call() {
                __db.beginTransaction()
                try {
                    // The whole list is inserted in one transaction. If the third of five rows
                    // fails, the first two are rolled back too, because setTransactionSuccessful
                    // is never reached.
                    __insertionAdapterOfOperationLogEntity.insert(logs)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })

    override suspend fun getAllByServiceType(serviceTypeCode: String): List<OperationLogEntity> {
        val _sql: String = "SELECT * FROM operation_logs WHERE service_type_code = ? ORDER BY created_at ASC"
        // Takes a pooled query sized for one argument, which is released together with the cursor
        // in the finally below.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, serviceTypeCode)
        // The signal is handed to CoroutinesRoom, so cancelling the calling coroutine can cancel
        // this read.
        val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<OperationLogEntity>> {
            public override fun call(): List<OperationLogEntity> {
                val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
                try {
                    // Column positions are resolved by name once, before the loop, so each row
                    // then reads by index and the table's column order does not matter.
                    val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfServiceTypeCode: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "service_type_code")
                    val _cursorIndexOfTypeCode: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "type_code")
                    val _cursorIndexOfJsonText: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "json_text")
                    val _cursorIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at")
                    val _cursorIndexOfUpdatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at")
                    val _result: MutableList<OperationLogEntity> = mutableListOf()
                    // Each row builds a fresh entity, and every column is checked with isNull
                    // first, so a NULL column yields a null field.
                    while (_cursor.moveToNext()) {
                        val _item: OperationLogEntity
                        val _tmpId: Int?
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId)
                        }
                        val _tmpServiceTypeCode: String?
                        if (_cursor.isNull(_cursorIndexOfServiceTypeCode)) {
                            _tmpServiceTypeCode = null
                        } else {
                            _tmpServiceTypeCode = _cursor.getString(_cursorIndexOfServiceTypeCode)
                        }
                        _item = OperationLogEntity()
                        _item.id = _tmpId
                        _item.serviceTypeCode = _tmpServiceTypeCode
                        if (_cursor.isNull(_cursorIndexOfTypeCode)) {
                            _item.typeCode = null
                        } else {
                            _item.typeCode = _cursor.getString(_cursorIndexOfTypeCode)
                        }
                        if (_cursor.isNull(_cursorIndexOfJsonText)) {
                            _item.jsonText = null
                        } else {
                            _item.jsonText = _cursor.getString(_cursorIndexOfJsonText)
                        }
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfCreatedAt)
                        }
                        // Reads back through the same converter used on insert, which receives
                        // null for a NULL column.
                        _item.createdAt = __converter.toOffsetDateTime(_tmp)
                        val _tmp_1: String?
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedAt)
                        }
                        _item.updatedAt = __converter.toOffsetDateTime(_tmp_1)
                        _result.add(_item)
                    }
                    // An empty table or an unmatched code gives an empty list, not null.
                    return _result
                } finally {
                    // Both calls run even if reading throws, so the cursor is closed and the
                    // pooled query is returned.
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    override suspend fun countByServiceType(serviceTypeCode: String): Long {
        val _sql: String = "SELECT COUNT(*) FROM operation_logs WHERE service_type_code = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, serviceTypeCode)
        val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Long> {
            public override fun call(): Long {
                val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
                try {
                    val _result: Long
                    // COUNT(*) yields one row, so the 0L branch only covers a cursor that has no
                    // rows at all.
                    if (_cursor.moveToFirst()) {
                        _result = _cursor.getLong(0)
                    } else {
                        _result = 0L
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    // The names the Java callables and adapters of this DAO read.
    @JvmField val database = __db
    /**
     * These are the same objects as the private fields, not copies, so callers share the pooled
     * statement and the insertion adapter with this DAO.
     */
    @JvmField val deleteStatement = __preparedStmtOfDeleteByServiceType
    @JvmField val insertionAdapter = __insertionAdapterOfOperationLogEntity
}
