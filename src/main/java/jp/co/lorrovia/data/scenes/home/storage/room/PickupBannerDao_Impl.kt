/*
 * Implements PickupBannerDao on a LaxDatabase. insertAll and deleteAll each run their write inside
 * their own transaction. getAll maps every pickup_banners row into a PickupBannerEntity and parses
 * the text date columns with the shared converter. replaceAll nests both writes in one outer
 * transaction. All work goes through CoroutinesRoom.execute, so callers suspend instead of
 * blocking their thread.
 */
package jp.co.lorrovia.data.scenes.home.storage.room

import android.database.Cursor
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

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class PickupBannerDao_Impl(
    __db: LaxDatabase,
) : PickupBannerDao {
    /**
     * Turns the created_at and updated_at text into OffsetDateTime in getAll.
     */
    val __converters = OffsetDateTimeConverter()

    /**
     * Keeps the constructor's LaxDatabase typed as RoomDatabase, which is all the calls here need.
     */
    val __db: RoomDatabase = __db

    val __insertAdapterOfPickupBannerEntity: EntityInsertionAdapter<PickupBannerEntity> =
            PickupBannerInsertionAdapter(this,
            __db)

    /**
     * One reusable DELETE statement, and every acquire in deleteAll is paired with a release.
     */
    val __preparedStmtOfDeleteAll: SharedSQLiteStatement = PickupBannerDeleteStatement(__db)

    /**
     * true runs the callable on Room's transaction executor. The explicit begin and end wrap the
     * whole list, so if any insert throws, setTransactionSuccessful is skipped and endTransaction
     * rolls back every row of this call.
     */
    public override suspend fun insertAll(items: List<PickupBannerEntity>): Unit =
            CoroutinesRoom.execute(__db, true, Callable {
        __db.beginTransaction()
        try {
            __insertAdapterOfPickupBannerEntity.insert(items)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    })

    /**
     * The statement is released in the outer finally, so it returns to its pool even when the
     * delete or commit fails. A failure skips setTransactionSuccessful and rolls the delete back.
     */
    public override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, true, Callable {
        val _stmt = __preparedStmtOfDeleteAll.acquire()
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
    })

    public override suspend fun getAll(): List<PickupBannerEntity> {
        val _sql: String = "SELECT * FROM pickup_banners"
        // The query has zero bind arguments, and it is released in the finally below.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // false opens no transaction. The cancellation signal lets a cancelled coroutine abort the
        // running query.
        return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), Callable {
            val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
            try {
                // Indexes are found once by column name, so each row below reads by position,
                // whatever the table's column order.
                val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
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
                // Capacity is the row count, and an empty table returns an empty list.
                val _result: MutableList<PickupBannerEntity> = ArrayList<PickupBannerEntity>(_cursor.getCount())
                while (_cursor.moveToNext()) {
                    val _item: PickupBannerEntity
                    val _tmpId: Int
                    _tmpId = _cursor.getInt(_cursorIndexOfId)
                    // Each nullable text column maps SQL NULL to null instead of reading it as a
                    // string.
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
                    val _tmp: String?
                    if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                        _tmp = null
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfCreatedAt)
                    }
                    val _tmpCreatedAt: OffsetDateTime
                    // createdAt is non-null. A NULL column, or text the converter returns null
                    // for, makes !! throw, which fails the whole read and returns no partial list.
                    _tmpCreatedAt = __converters.parseDateTime(_tmp)!!
                    val _tmp_1: String?
                    if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedAt)
                    }
                    val _tmpUpdatedAt: OffsetDateTime
                    // Same rule as createdAt: a null result here also fails getAll.
                    _tmpUpdatedAt = __converters.parseDateTime(_tmp_1)!!
                    // The arguments are positional, so their order must follow
                    // PickupBannerEntity's constructor parameters.
                    _item = PickupBannerEntity(_tmpId,_tmpNo,_tmpTitle,_tmpImage,_tmpUrl,_tmpStart,_tmpEnd,_tmpApli,_tmpPlatform,_tmpAppVersion,_tmpCarrierNumber,_tmpCreatedAt,_tmpUpdatedAt)
                    _result.add(_item)
                }
                return@Callable _result
            } finally {
                // Runs on success and on any exception, so the cursor is closed and the query
                // released before the result or error leaves the callable.
                _cursor.close()
                _statement.release()
            }
        })
    }

    // Runs the interface's default delete-then-insert inside a database transaction.
    public override suspend fun replaceAll(items: ArrayList<PickupBannerEntity>) {
        // The begin and end pairs inside deleteAll and insertAll nest in this outer transaction,
        // so a failed insert also undoes the delete and the table keeps its old rows.
        __db.withTransaction {
            super.replaceAll(items)
        }
    }

    // The names the Java callables and adapters of this DAO read.
    @JvmField val database = __db
    /**
     * Same object as __converters, published as a plain field without a getter.
     */
    @JvmField val converters = __converters
    /**
     * Same statement as __preparedStmtOfDeleteAll, so acquire and release through either name
     * share one pool.
     */
    @JvmField val deleteAllStatement = __preparedStmtOfDeleteAll
}
