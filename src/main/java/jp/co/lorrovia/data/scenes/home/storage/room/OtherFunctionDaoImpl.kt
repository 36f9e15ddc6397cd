/*
 * Persists OtherFunctionEntity records in the other_functions table of a LaxDatabase and reads
 * them back, mapping each entity to thirteen columns. init builds the INSERT adapter and the
 * shared DELETE once, and insertAll and deleteAll reuse them, each inside its own transaction run
 * through CoroutinesRoom. getAll walks a cursor over the full table, turning NULL columns into
 * nulls and timestamp text into OffsetDateTime. replaceAll puts deleteAll and insertAll under one
 * withTransaction, so the table ends up holding exactly the given list or, on failure, its
 * previous rows.
 */
package jp.co.lorrovia.data.scenes.home.storage.room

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
 * All fields are assigned once in init and never changed; every call keeps its statement and
 * cursor in locals.
 */
class OtherFunctionDaoImpl(database1: LaxDatabase) : OtherFunctionDao {
    /**
     * Declared as RoomDatabase; queries, transactions and CoroutinesRoom.execute all run against
     * this reference.
     */
    @JvmField
    val __db: RoomDatabase
    @JvmField
    val __insertionAdapterOfOtherFunctionEntity: EntityInsertionAdapter<OtherFunctionEntity>
    /**
     * Only bind uses this instance, to turn timestamps into text. getAll parses with the
     * class-level parseDateTime, so the two formats must match.
     */
    @JvmField
    val __converter: OffsetDateTimeConverter = OffsetDateTimeConverter()
    /**
     * Reused DELETE statement; callers must release whatever they acquire.
     */
    @JvmField
    val __preparedStmtOfDeleteAll: SharedSQLiteStatement
    init {
        this.__db = database1
        this.__insertionAdapterOfOtherFunctionEntity = object : EntityInsertionAdapter<OtherFunctionEntity>(database1) {
            override fun createQuery(): String {
                // Thirteen columns, so positions 1 to 13 in bind follow this list. An id of 0
                // becomes NULL through nullif, which leaves key assignment to SQLite, while a
                // nonzero id is inserted as it is. With OR ABORT, a clash such as a duplicate id
                // throws. Example: entities with ids 0, 0 and 12 bind NULL, NULL and 12.
                return "INSERT OR ABORT INTO `other_functions` (`id`,`no`,`title`,`image`,`url`,`start`,`end`,`apli`,`platform`,`app_version`,`carrier_number`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"
            }

            // Binds one entity, writing SQL NULL for each null text field and its string
            // otherwise; no is at 2, image at 4, url at 5 and carrier_number at 11.
            override fun bind(_stmt: SupportSQLiteStatement, _value: OtherFunctionEntity) {
                // id is bound unconditionally as a long; the zero check happens in the SQL.
                _stmt.bindLong(1, _value.id.toLong())
                if (_value.no == null) {
                    _stmt.bindNull(2)
                } else {
                    _stmt.bindString(2, _value.no)
                }
                if (_value.title == null) {
                    _stmt.bindNull(3)
                } else {
                    _stmt.bindString(3, _value.title)
                }
                if (_value.image == null) {
                    _stmt.bindNull(4)
                } else {
                    _stmt.bindString(4, _value.image)
                }
                if (_value.url == null) {
                    _stmt.bindNull(5)
                } else {
                    _stmt.bindString(5, _value.url)
                }
                if (_value.start == null) {
                    _stmt.bindNull(6)
                } else {
                    _stmt.bindString(6, _value.start)
                }
                if (_value.end == null) {
                    _stmt.bindNull(7)
                } else {
                    _stmt.bindString(7, _value.end)
                }
                if (_value.apli == null) {
                    _stmt.bindNull(8)
                } else {
                    _stmt.bindString(8, _value.apli)
                }
                if (_value.platform == null) {
                    _stmt.bindNull(9)
                } else {
                    _stmt.bindString(9, _value.platform)
                }
                if (_value.appVersion == null) {
                    _stmt.bindNull(10)
                } else {
                    _stmt.bindString(10, _value.appVersion)
                }
                if (_value.carrierNumber == null) {
                    _stmt.bindNull(11)
                } else {
                    _stmt.bindString(11, _value.carrierNumber)
                }
                // createdAt and updatedAt are stored as the converter's text at positions 12 and
                // 13, or as NULL when absent.
                val _tmp: String? = if (_value.createdAt == null) null else {
                    __converter.toDateTime(_value.createdAt)
                }
                if (_tmp == null) {
                    _stmt.bindNull(12)
                } else {
                    _stmt.bindString(12, _tmp)
                }
                val _tmp_1: String? = if (_value.updatedAt == null) null else {
                    __converter.toDateTime(_value.updatedAt)
                }
                if (_tmp_1 == null) {
                    _stmt.bindNull(13)
                } else {
                    _stmt.bindString(13, _tmp_1)
                }
            }
        }
        // Parameterless, so one compiled statement can be shared by every deleteAll.
        this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(database1) {
            override fun createQuery(): String {
                val _query: String = "DELETE FROM other_functions"
                return _query
            }
        }
    }

    /**
     * Room runs this on its transaction executor, and the explicit begin and end make the whole
     * list atomic. A throw on any entity skips setTransactionSuccessful, so endTransaction
     * discards all rows inserted by this call.
     */
    override suspend fun insertAll(otherFunctions: List<OtherFunctionEntity>): Unit =
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            override fun call() {
                __db.beginTransaction()
                try {
                    __insertionAdapterOfOtherFunctionEntity.insert(otherFunctions)
                    // Reached only after every entity is inserted.
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })

    override suspend fun getAll(): List<OtherFunctionEntity> {
        val _sql: String = "SELECT * FROM other_functions"
        // Pooled query object with zero arguments; it is released in the finally below even when
        // the read fails.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // A non-null signal lets Room cancel the running query when the caller's coroutine is
        // cancelled.
        val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
        // false: a plain read, not wrapped in a transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<OtherFunctionEntity>> {
            override fun call(): List<OtherFunctionEntity> {
                val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
                try {
                    // Indexes are resolved by name once per call, before any row is read, so the
                    // loop does not depend on column order.
                    val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfNo: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "no")
                    val _cursorIndexOfTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "title")
                    val _cursorIndexOfImage: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "image")
                    val _cursorIndexOfUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "url")
                    val _cursorIndexOfStart: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "start")
                    val _cursorIndexOfEnd: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "end")
                    val _cursorIndexOfApli: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "apli")
                    val _cursorIndexOfPlatform: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "platform")
                    val _cursorIndexOfAppVersion: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version")
                    val _cursorIndexOfCarrierNumber: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "carrier_number")
                    val _cursorIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at")
                    val _cursorIndexOfUpdatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at")
                    // Presized from getCount; an empty table returns an empty list.
                    val _result: MutableList<OtherFunctionEntity> = ArrayList<OtherFunctionEntity>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: OtherFunctionEntity
                        val _tmpId: Int
                        _tmpId = _cursor.getInt(_cursorIndexOfId)
                        // Text columns go through isNull, so a SQL NULL maps to null rather than
                        // being read as a string.
                        val _tmpNo: String?
                        if (_cursor.isNull(_cursorIndexOfNo)) {
                            _tmpNo = null
                        } else {
                            _tmpNo = _cursor.getString(_cursorIndexOfNo)
                        }
                        val _tmpTitle: String?
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                        }
                        val _tmpImage: String?
                        if (_cursor.isNull(_cursorIndexOfImage)) {
                            _tmpImage = null
                        } else {
                            _tmpImage = _cursor.getString(_cursorIndexOfImage)
                        }
                        val _tmpUrl: String?
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                        }
                        val _tmpStart: String?
                        if (_cursor.isNull(_cursorIndexOfStart)) {
                            _tmpStart = null
                        } else {
                            _tmpStart = _cursor.getString(_cursorIndexOfStart)
                        }
                        val _tmpEnd: String?
                        if (_cursor.isNull(_cursorIndexOfEnd)) {
                            _tmpEnd = null
                        } else {
                            _tmpEnd = _cursor.getString(_cursorIndexOfEnd)
                        }
                        val _tmpApli: String?
                        if (_cursor.isNull(_cursorIndexOfApli)) {
                            _tmpApli = null
                        } else {
                            _tmpApli = _cursor.getString(_cursorIndexOfApli)
                        }
                        val _tmpPlatform: String?
                        if (_cursor.isNull(_cursorIndexOfPlatform)) {
                            _tmpPlatform = null
                        } else {
                            _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform)
                        }
                        val _tmpAppVersion: String?
                        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
                            _tmpAppVersion = null
                        } else {
                            _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion)
                        }
                        val _tmpCarrierNumber: String?
                        if (_cursor.isNull(_cursorIndexOfCarrierNumber)) {
                            _tmpCarrierNumber = null
                        } else {
                            _tmpCarrierNumber = _cursor.getString(_cursorIndexOfCarrierNumber)
                        }
                        val _tmpCreatedAt: OffsetDateTime?
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfCreatedAt)
                        }
                        // Parses the stored text back into OffsetDateTime, undoing toDateTime from
                        // bind.
                        _tmpCreatedAt = OffsetDateTimeConverter.parseDateTime(_tmp)
                        val _tmpUpdatedAt: OffsetDateTime?
                        val _tmp_1: String?
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedAt)
                        }
                        _tmpUpdatedAt = OffsetDateTimeConverter.parseDateTime(_tmp_1)
                        // Because of !!, a row whose timestamps parse to null throws
                        // NullPointerException, and no list is returned even if the other rows are
                        // valid.
                        _item = OtherFunctionEntity(_tmpId,_tmpNo,_tmpTitle,_tmpImage,_tmpUrl,_tmpStart,_tmpEnd,_tmpApli,_tmpPlatform,_tmpAppVersion,_tmpCarrierNumber,_tmpCreatedAt!!,_tmpUpdatedAt!!)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // Closing the cursor and releasing the query run whether mapping finished or
                    // threw.
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    /**
     * The acquired statement is released in the outer finally, after the transaction has ended, so
     * it goes back to the shared pool on success and on failure.
     */
    override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        override fun call() {
            val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
            try {
                __db.beginTransaction()
                try {
                    // Deletes every row; the returned count is discarded.
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfDeleteAll.release(_stmt)
            }
        }
    })

    /**
     * The inner transactions of deleteAll and insertAll join this outer one, so a failing insert
     * also undoes the delete. Example: with five stored functions, passing three leaves those
     * three; passing an empty list clears the table.
     */
    override suspend fun replaceAll(otherFunctions: ArrayList<OtherFunctionEntity>) =
        __db.withTransaction {
            deleteAll()
            insertAll(otherFunctions)
        }

    // The names the Java callables and adapters of this DAO read.
    @JvmField val deleteStatement = __preparedStmtOfDeleteAll
    /**
     * Declared after init, so the statement, converter and database are already assigned; each
     * alias refers to the same object as its field.
     */
    @JvmField val converter = __converter
    @JvmField val database = __db
}
