/*
 * Stores and loads AlertEntity rows in the alerts table of a LaxDatabase, mapping each entity to
 * twelve columns and back. The insertion adapter and the shared DELETE statement are built once in
 * init and reused by insertAll and deleteAll, and each of those runs in its own database
 * transaction through CoroutinesRoom. getAll maps every cursor row back to an entity and parses
 * the stored timestamp strings. replaceAll runs deleteAll then insertAll inside one outer
 * transaction, so both commit or roll back together.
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
 * No per-call state is kept in fields: each call's cursor, query and acquired statement are
 * locals, and the fields do not change after init.
 */
class AlertDaoImpl(database1: LaxDatabase) : AlertDao {
    @JvmField
    val __db: RoomDatabase
    @JvmField
    val __insertionAdapterOfAlertEntity: EntityInsertionAdapter<AlertEntity>
    /**
     * Used only when writing, in bind. Reads call parseDateTime on OffsetDateTimeConverter itself,
     * so the strings produced here must be ones that parser accepts if timestamps are to
     * round-trip.
     */
    @JvmField
    val __converter: OffsetDateTimeConverter = OffsetDateTimeConverter()
    /**
     * One compiled DELETE reused across calls; each use must pair acquire with release.
     */
    @JvmField
    val __preparedStmtOfDeleteAll: SharedSQLiteStatement
    init {
        this.__db = database1
        this.__insertionAdapterOfAlertEntity = object : EntityInsertionAdapter<AlertEntity>(database1) {
            override fun createQuery(): String {
                // The column order sets bind positions 1 to 12. nullif(?, 0) stores NULL when the
                // id is 0, so 0 means no id was set and any other id is kept as given. OR ABORT
                // fails the statement on a constraint clash, such as a repeated id. Example: ids 0
                // and 7 bind NULL and 7.
                return "INSERT OR ABORT INTO `alerts` (`id`,`title`,`url`,`category`,`start`,`end`,`apli`,`platform`,`app_version`,`carrier_number`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)"
            }

            // Each nullable text field is bound as SQL NULL or as its string, at the position of
            // its column above, from title at 2 to carrier_number at 10; id is always bound as a
            // number.
            override fun bind(_stmt: SupportSQLiteStatement, _value: AlertEntity) {
                _stmt.bindLong(1, _value.id.toLong())
                if (_value.title == null) {
                    _stmt.bindNull(2)
                } else {
                    _stmt.bindString(2, _value.title)
                }
                if (_value.url == null) {
                    _stmt.bindNull(3)
                } else {
                    _stmt.bindString(3, _value.url)
                }
                if (_value.category == null) {
                    _stmt.bindNull(4)
                } else {
                    _stmt.bindString(4, _value.category)
                }
                if (_value.start == null) {
                    _stmt.bindNull(5)
                } else {
                    _stmt.bindString(5, _value.start)
                }
                if (_value.end == null) {
                    _stmt.bindNull(6)
                } else {
                    _stmt.bindString(6, _value.end)
                }
                if (_value.apli == null) {
                    _stmt.bindNull(7)
                } else {
                    _stmt.bindString(7, _value.apli)
                }
                if (_value.platform == null) {
                    _stmt.bindNull(8)
                } else {
                    _stmt.bindString(8, _value.platform)
                }
                if (_value.appVersion == null) {
                    _stmt.bindNull(9)
                } else {
                    _stmt.bindString(9, _value.appVersion)
                }
                if (_value.carrierNumber == null) {
                    _stmt.bindNull(10)
                } else {
                    _stmt.bindString(10, _value.carrierNumber)
                }
                // Timestamps are stored as text: createdAt and updatedAt are rendered by the
                // converter and bound at 11 and 12, or bound as NULL when absent.
                val _tmp: String? = if (_value.createdAt == null) null else {
                    __converter.toDateTime(_value.createdAt)
                }
                if (_tmp == null) {
                    _stmt.bindNull(11)
                } else {
                    _stmt.bindString(11, _tmp)
                }
                val _tmp_1: String? = if (_value.updatedAt == null) null else {
                    __converter.toDateTime(_value.updatedAt)
                }
                if (_tmp_1 == null) {
                    _stmt.bindNull(12)
                } else {
                    _stmt.bindString(12, _tmp_1)
                }
            }
        }
        // Takes no parameters, so one compiled statement serves every deleteAll call.
        this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(database1) {
            override fun createQuery(): String {
                val _query: String = "DELETE FROM alerts"
                return _query
            }
        }
    }

    /**
     * The inner begin and end wrap the whole list. If any row throws, endTransaction runs without
     * setTransactionSuccessful and every row from this call is rolled back. An empty list leaves
     * the table unchanged.
     */
    override suspend fun insertAll(alerts: List<AlertEntity>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        override fun call() {
            __db.beginTransaction()
            try {
                __insertionAdapterOfAlertEntity.insert(alerts)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    override suspend fun getAll(): List<AlertEntity> {
        val _sql: String = "SELECT * FROM alerts"
        // Taken from Room's query pool with no bind arguments; the finally below returns it.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // When non-null, Room uses this signal to cancel the query if the calling coroutine is
        // cancelled.
        val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<AlertEntity>> {
            override fun call(): List<AlertEntity> {
                val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
                try {
                    // Each index is found by column name once, before the loop, so rows are then
                    // read by position whatever order the table's columns are in.
                    val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "title")
                    val _cursorIndexOfUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "url")
                    val _cursorIndexOfCategory: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "category")
                    val _cursorIndexOfStart: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "start")
                    val _cursorIndexOfEnd: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "end")
                    val _cursorIndexOfApli: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "apli")
                    val _cursorIndexOfPlatform: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "platform")
                    val _cursorIndexOfAppVersion: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version")
                    val _cursorIndexOfCarrierNumber: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "carrier_number")
                    val _cursorIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at")
                    val _cursorIndexOfUpdatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at")
                    // Sized to the row count; an empty table gives an empty list.
                    val _result: MutableList<AlertEntity> = ArrayList<AlertEntity>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: AlertEntity
                        val _tmpId: Int
                        _tmpId = _cursor.getInt(_cursorIndexOfId)
                        // Each text column is checked with isNull first, so a SQL NULL becomes a
                        // Kotlin null.
                        val _tmpTitle: String?
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                        }
                        val _tmpUrl: String?
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                        }
                        val _tmpCategory: String?
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                            _tmpCategory = null
                        } else {
                            _tmpCategory = _cursor.getString(_cursorIndexOfCategory)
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
                        // Inverse of toDateTime in bind: the stored string, or null, is parsed
                        // back to OffsetDateTime.
                        _tmpCreatedAt = OffsetDateTimeConverter.parseDateTime(_tmp)
                        val _tmpUpdatedAt: OffsetDateTime?
                        val _tmp_1: String?
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedAt)
                        }
                        _tmpUpdatedAt = OffsetDateTimeConverter.parseDateTime(_tmp_1)
                        // Because of the !! calls, a row whose created_at or updated_at parses to
                        // null throws NullPointerException, which ends the whole read instead of
                        // skipping that row.
                        _item = AlertEntity(_tmpId,_tmpTitle,_tmpUrl,_tmpCategory,_tmpStart,_tmpEnd,_tmpApli,_tmpPlatform,_tmpAppVersion,_tmpCarrierNumber,_tmpCreatedAt!!,_tmpUpdatedAt!!)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // Runs even if mapping throws, so the cursor is always closed and the query
                    // goes back to Room's pool.
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    /**
     * The statement is acquired before the transaction begins and released in the outer finally.
     * It is handed back even if beginning the transaction or running the delete fails.
     */
    override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        override fun call() {
            val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
            try {
                __db.beginTransaction()
                try {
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
     * withTransaction nests the inner transactions of deleteAll and insertAll in one outer
     * transaction. If the insert throws, the delete is rolled back and the old rows remain.
     * Example: with three stored alerts, replacing with two leaves exactly those two; an empty
     * list leaves the table empty.
     */
    override suspend fun replaceAll(alerts: ArrayList<AlertEntity>) = __db.withTransaction {
        deleteAll()
        insertAll(alerts)
    }

    // The names the Java callables and adapters of this DAO read.
    @JvmField val deleteStatement = __preparedStmtOfDeleteAll
    /**
     * These aliases come after init, so each reads a field that init has already set; they point
     * to the same objects as those fields, not to copies.
     */
    @JvmField val converter = __converter
    @JvmField val database = __db
}
