/*
 * Implements CouponFilterTagDao by hand on a LaxDatabase, running each call through
 * CoroutinesRoom.execute. getAll maps cursor rows to entities, parsing timestamp text with the
 * shared OffsetDateTimeConverter. insertAll writes through the insertion adapter inside its own
 * transaction. deleteAll hands this DAO to a callable. replaceAll wraps the interface's default
 * delete-then-insert in withTransaction, so both steps commit or roll back together. The adapter
 * and delete statement are built once and reused on every call.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import jp.co.lorrovia.data.storage.room.CursorUtil
import jp.co.lorrovia.data.storage.room.DBUtil
import androidx.room.withTransaction
import java.util.concurrent.Callable
import jp.co.lorrovia.data.storage.room.LaxDatabase
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter

class CouponFilterTagDaoImpl(database: LaxDatabase) : CouponFilterTagDao {
    @JvmField val converters = OffsetDateTimeConverter()
    @JvmField val database: RoomDatabase = database
    @JvmField val insertionAdapter: EntityInsertionAdapter<AppCouponFilterTagDefinitionEntity> =
        FilterTagInsertAdapter(this, database)
    @JvmField val deleteStatement: SharedSQLiteStatement = DeleteFilterTagDefinitionsStatement(database)

    override suspend fun getAll(): List<AppCouponFilterTagDefinitionEntity> {
        // Takes no bind arguments; the query is acquired here and released in the finally block
        // below.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM app_coupon_filter_tag_definitions", 0)
        // Passed to both execute and the query, so cancelling the calling coroutine can stop a
        // running read.
        val cancellationSignal = DBUtil.createCancellationSignal()
        return CoroutinesRoom.execute(
            database,
            false,
            cancellationSignal,
            Callable {
                val cursor = DBUtil.query(database, statement, false, cancellationSignal)
                try {
                    // Columns are found by name, so a schema missing any of these four throws here
                    // rather than reading the wrong column.
                    val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                    val nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name")
                    val createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at")
                    val updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at")
                    // Sized to the row count; an empty table returns an empty list, not null.
                    val results = ArrayList<AppCouponFilterTagDefinitionEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        // name may stay null, but a null result from parseDateTime fails the !!
                        // and throws NullPointerException, which aborts the whole read.
                        results.add(
                            AppCouponFilterTagDefinitionEntity(
                                id = cursor.getInt(idIndex),
                                name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex),
                                createdAt = converters.parseDateTime(
                                    if (cursor.isNull(createdAtIndex)) null else cursor.getString(createdAtIndex)
                                )!!,
                                updatedAt = converters.parseDateTime(
                                    if (cursor.isNull(updatedAtIndex)) null else cursor.getString(updatedAtIndex)
                                )!!
                            )
                        )
                    }
                    results
                } finally {
                    // Runs even when mapping throws, so the cursor is always closed and the query
                    // released.
                    cursor.close()
                    statement.release()
                }
            }
        )
    }

    override suspend fun deleteAll() {
        CoroutinesRoom.execute(database, true, DeleteCouponFilterTagsCallable(this))
    }

    override suspend fun replaceAll(definitions: ArrayList<AppCouponFilterTagDefinitionEntity>) {
        // If insertAll throws, for example on two definitions sharing a nonzero id, the delete is
        // rolled back and the old tags remain.
        database.withTransaction {
            super.replaceAll(definitions)
        }
    }

    override suspend fun insertAll(definitions: List<AppCouponFilterTagDefinitionEntity>) {
        CoroutinesRoom.execute(
            database,
            true,
            Callable<Unit> {
                // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls
                // back, so either every definition is stored or none is.
                database.beginTransaction()
                try {
                    insertionAdapter.insert(definitions)
                    database.setTransactionSuccessful()
                    Unit
                } finally {
                    database.endTransaction()
                }
            }
        )
    }
}
