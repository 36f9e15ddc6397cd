/*
 * Implements NewProductDao on the new_products table by hand, through Room's runtime APIs. Every
 * call runs through CoroutinesRoom.execute on the shared database, so the suspend functions do
 * their cursor and statement work off the caller's coroutine. getAll maps each cursor row back
 * into an entity, nullable columns staying null. insert wraps the adapter in an explicit
 * transaction. deleteAll delegates to a callable that receives this instance. replaceAll wraps the
 * interface's default body in withTransaction so its steps commit or roll back as one.
 */
package jp.co.lorrovia.data.scenes.home.storage.room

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

/**
 * [NewProductDao]の通常実装
 */
internal class NewProductDaoImpl(laxDatabase: LaxDatabase) : NewProductDao {
    @JvmField val converter: OffsetDateTimeConverter = OffsetDateTimeConverter()
    /**
     * The same LaxDatabase, typed as RoomDatabase. It is used for execute calls and for
     * transaction control.
     */
    @JvmField val database: RoomDatabase = laxDatabase
    /**
     * Constructed with this DAO and the database. insert is its only caller here.
     */
    private val insertionAdapter: EntityInsertionAdapter<HomeNewProductEntity> = NewProductInsertionAdapter(this, laxDatabase)
    @JvmField val deleteStatement: SharedSQLiteStatement = NewProductDeleteStatement(laxDatabase)
    override suspend fun getAll(): List<HomeNewProductEntity> {
        val _sql = "SELECT * FROM new_products"
        // The query has zero bind arguments. The acquired statement comes from a pool and must be
        // released, which the finally block does.
        val _statement = RoomSQLiteQuery.acquire(_sql, 0)
        // false means the read is not wrapped in a transaction. The cancellation signal lets a
        // cancelled coroutine cancel the running query.
        return androidx.room.CoroutinesRoom.execute(database,false, DBUtil.createCancellationSignal(),object: Callable<List<HomeNewProductEntity>>{
            override fun call(): List<HomeNewProductEntity> {
                val _cursor = DBUtil.query(database, _statement, false, null)
                try {
                    // Column indexes are looked up once, before the loop, and reused for every
                    // row.
                    val _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url")
                    val _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfTaxIncludedPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_included_price")
                    val _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "release_date")
                    val _cursorIndexOfWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "web_url")
                    val _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at")
                    val _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at")
                    // Sized to the row count, so the list does not grow while rows are added.
                    val _result = ArrayList<HomeNewProductEntity>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _tmpId: Int
                        _tmpId = _cursor.getInt(_cursorIndexOfId)
                        // Each nullable column is checked with isNull first. A NULL thumbnail,
                        // name, price, date or URL then stays null rather than being read as a
                        // default value such as 0.
                        val _tmpThumbnailUrl: String?
                        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                            _tmpThumbnailUrl = null
                        } else {
                            _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl)
                        }
                        val _tmpName: String?
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                        }
                        val _tmpTaxIncludedPrice: Int?
                        if (_cursor.isNull(_cursorIndexOfTaxIncludedPrice)) {
                            _tmpTaxIncludedPrice = null
                        } else {
                            _tmpTaxIncludedPrice = _cursor.getInt(_cursorIndexOfTaxIncludedPrice)
                        }
                        val _tmpReleaseDate: String?
                        if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
                            _tmpReleaseDate = null
                        } else {
                            _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate)
                        }
                        val _tmpWebUrl: String?
                        if (_cursor.isNull(_cursorIndexOfWebUrl)) {
                            _tmpWebUrl = null
                        } else {
                            _tmpWebUrl = _cursor.getString(_cursorIndexOfWebUrl)
                        }
                        val _tmpCreatedAt: String?
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null
                        } else {
                            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt)
                        }
                        // Timestamps are stored as text and converted back here. If parseDateTime
                        // returns null for a row, the !! makes the whole getAll call throw instead
                        // of returning a partial list.
                        val _tmpCreatedAt_1: OffsetDateTime = OffsetDateTimeConverter.parseDateTime(_tmpCreatedAt)!!
                        val _tmpUpdatedAt: String?
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmpUpdatedAt = null
                        } else {
                            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt)
                        }
                        val _tmpUpdatedAt_1: OffsetDateTime = OffsetDateTimeConverter.parseDateTime(_tmpUpdatedAt)!!
                        // The arguments are positional and must follow the entity's constructor
                        // order. Reordering the entity's fields breaks this mapping without a
                        // compile error wherever the types match.
                        _result.add(HomeNewProductEntity(_tmpId,_tmpThumbnailUrl,_tmpName,_tmpTaxIncludedPrice,_tmpReleaseDate,_tmpWebUrl,_tmpCreatedAt_1,_tmpUpdatedAt_1))
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    override suspend fun deleteAll() {
        // true runs the delete inside a transaction.
        androidx.room.CoroutinesRoom.execute(database,true, NewProductDeleteAllCallable(this))
    }

    override suspend fun insert(items: List<HomeNewProductEntity>) {
        // All items are inserted in a single transaction. An empty list commits nothing.
        androidx.room.CoroutinesRoom.execute(database,true, Callable<Unit>{
            // setTransactionSuccessful is reached only if the insert finishes. Otherwise
            // endTransaction in the finally block rolls back every row of this batch.
            database.beginTransaction()
            try {
                insertionAdapter.insert(items)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
            return@Callable Unit
        })
    }

    override suspend fun replaceAll(items: ArrayList<HomeNewProductEntity>) {
        // withTransaction makes the default replaceAll body atomic, so readers never see a
        // half-replaced table.
        database.withTransaction {
            super.replaceAll(items)
        }
    }


}
