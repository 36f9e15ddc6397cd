/*
 * Implements TopicsDao directly on Room's runtime: each suspend method hands a Callable to
 * CoroutinesRoom.execute, with a flag saying whether the work runs in a transaction. getAll maps
 * every row of topics into a TopicsEntity. deleteAll and insertAll each wrap their statement or
 * batch in an explicit transaction. replaceAll runs the interface's default delete-then-insert
 * inside withTransaction. The insertion adapter, shared delete statement and date converter are
 * built once per instance and reused by every call.
 */
package jp.co.lorrovia.data.scenes.topics.storage.room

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
 * トピックスDAO実装
 */
public class TopicsDaoImpl(
    db: LaxDatabase,
) : TopicsDao {
    /**
     * The same LaxDatabase as db, typed as RoomDatabase; every query and transaction in this class
     * goes through it.
     */
    @JvmField val database: RoomDatabase = db

    /**
     * insertAll hands it the whole list, and it binds and runs one insert per entity.
     */
    private val insertionAdapter: EntityInsertionAdapter<TopicsEntity> =
        TopicsInsertionAdapter(this, db)

    /**
     * One compiled DELETE reused across calls; deleteAll acquires it and must release it after
     * each run.
     */
    private val deleteStatement: SharedSQLiteStatement = TopicsDeleteAllStatement(db)

    /**
     * Turns the stored created_at and updated_at text back into OffsetDateTime values when getAll
     * reads rows.
     */
    private val converter: OffsetDateTimeConverter = OffsetDateTimeConverter()

    /**
     * Reads the whole table with no ORDER BY, so rows come back in whatever order SQLite returns
     * them; an empty table gives an empty list.
     */
    public override suspend fun getAll(): List<TopicsEntity> {
        val _sql: String = "SELECT * FROM topics"
        // Taken from Room's query pool with 0 bind arguments; the finally inside call() releases
        // it.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
        // false: a plain read, not wrapped in a transaction; the cursor work happens when
        // CoroutinesRoom runs the Callable.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, object : Callable<List<TopicsEntity>> {
            override fun call(): List<TopicsEntity> {
                val _cursor: Cursor = DBUtil.query(database, _statement, false, null)
                try {
                    // Column positions are looked up once by name before the loop, so the mapping
                    // doesn't depend on the table's column order.
                    val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfSectionName: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "section_name")
                    val _cursorIndexOfSectionNo: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "section_no")
                    val _cursorIndexOfNo: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "no")
                    val _cursorIndexOfTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "title")
                    val _cursorIndexOfImage: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "image")
                    val _cursorIndexOfUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "url")
                    val _cursorIndexOfStart: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "start")
                    val _cursorIndexOfEnd: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "end")
                    val _cursorIndexOfApli: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "apli")
                    val _cursorIndexOfPlatform: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "platform")
                    val _cursorIndexOfAppVersion: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "app_version")
                    val _cursorIndexOfCarrierNumber: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "carrier_number")
                    val _cursorIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "created_at")
                    val _cursorIndexOfUpdatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                            "updated_at")
                    // Sized to the row count up front; the loop moves the cursor one row per pass,
                    // starting from before the first row.
                    val _result: MutableList<TopicsEntity> = ArrayList<TopicsEntity>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _item: TopicsEntity
                        val _tmpId: Int
                        _tmpId = _cursor.getInt(_cursorIndexOfId)
                        // Every nullable text column follows this pattern: isNull turns an SQL
                        // NULL into Kotlin null, so the result doesn't depend on how the cursor's
                        // getString treats NULL.
                        val _tmpSectionName: String?
                        if (_cursor.isNull(_cursorIndexOfSectionName)) {
                            _tmpSectionName = null
                        } else {
                            _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName)
                        }
                        val _tmpSectionNo: String?
                        if (_cursor.isNull(_cursorIndexOfSectionNo)) {
                            _tmpSectionNo = null
                        } else {
                            _tmpSectionNo = _cursor.getString(_cursorIndexOfSectionNo)
                        }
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
                        val _tmpCreatedAt: String?
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null
                        } else {
                            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt)
                        }
                        // The !! throws if parseDateTime returns null, which ends the whole read
                        // rather than skipping the row; the finally still closes the cursor and
                        // releases the query.
                        val _tmpCreatedAtRes: OffsetDateTime = converter.parseDateTime(_tmpCreatedAt)!!
                        val _tmpUpdatedAt: String?
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmpUpdatedAt = null
                        } else {
                            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt)
                        }
                        // Same rule for updated_at: a row is returned only if both timestamps
                        // parse.
                        val _tmpUpdatedAtRes: OffsetDateTime = converter.parseDateTime(_tmpUpdatedAt)!!
                        // Arguments are positional and follow the TopicsEntity constructor order;
                        // most are String?, so swapping two entity fields would still compile and
                        // silently put values into the wrong fields.
                        _item = TopicsEntity(_tmpId,_tmpSectionName,_tmpSectionNo,_tmpNo,_tmpTitle,_tmpImage,_tmpUrl,_tmpStart,_tmpEnd,_tmpApli,_tmpPlatform,_tmpAppVersion,_tmpCarrierNumber,_tmpCreatedAtRes,_tmpUpdatedAtRes)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // Runs whether the loop finishes or throws: the cursor is closed first, then
                    // the pooled query is released.
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    /**
     * true: this write runs in a transaction, and call() also opens an explicit transaction around
     * the single DELETE.
     */
    public override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(database, true, object :
            Callable<Unit> {
        override fun call() {
            val _stmt: SupportSQLiteStatement = deleteStatement.acquire()
            try {
                database.beginTransaction()
                // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
                // endTransaction rolls the delete back.
                try {
                    // The returned count of deleted rows is ignored, so clearing an already empty
                    // table is not an error.
                    _stmt.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                // The outer finally returns the statement to deleteStatement even when
                // beginTransaction fails.
                deleteStatement.release(_stmt)
            }
        }
    })

    /**
     * Inserts the whole list in one transaction; an empty list commits without changing anything.
     */
    public override suspend fun insertAll(items: List<TopicsEntity>): Unit = CoroutinesRoom.execute(database,
            true, object : Callable<Unit> {
        override fun call() {
            database.beginTransaction()
            try {
                insertionAdapter.insert(items)
                // Reached only if every insert succeeded; otherwise endTransaction rolls back the
                // rows already written, so a failing batch leaves none of its rows behind.
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    })

    public override suspend fun replaceAll(item: ArrayList<TopicsEntity>) {
        // withTransaction holds one transaction around the interface's default body. The deleteAll
        // and insertAll it calls open their own transactions, which nest inside this one, so a
        // failed insert also rolls back the delete. For example, replacing 5 stored topics with 3
        // when the second insert throws leaves the original 5 in place.
        database.withTransaction { super.replaceAll(item) }
    }

    // The names the Java callables and adapters of this DAO read.
    @JvmField val deleteAllStatement = deleteStatement
}
