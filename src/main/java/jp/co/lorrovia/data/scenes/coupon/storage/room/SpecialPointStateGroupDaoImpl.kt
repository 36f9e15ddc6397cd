/*
 * Room data access for special_point_state_groups. Reads go through queryRows, which runs a pooled
 * RoomSQLiteQuery, maps each row by column name in readRows and returns the statement to the pool.
 * Writes go through the insertion and update adapters or the shared delete statement, each inside
 * an explicit transaction on Room's transaction path. bindColumns keeps placeholders 1 to 6 in the
 * same order for insert and update.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import jp.co.lorrovia.data.storage.room.CursorUtil
import jp.co.lorrovia.data.storage.room.DBUtil
import jp.co.lorrovia.data.storage.room.LaxDatabase
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter

/**
 * Implements SpecialPointStateGroupDao over the special_point_state_groups table. Timestamps are
 * stored as the strings OffsetDateTimeConverter produces; every value reaches SQL as a bound
 * argument.
 */
class SpecialPointStateGroupDaoImpl(database: LaxDatabase) : SpecialPointStateGroupDao {

    private val database: RoomDatabase = database
    /**
     * Shared by bindColumns and readRows, so timestamps are written and parsed back by the same
     * converter.
     */
    private val converter = OffsetDateTimeConverter()

    private val insertionAdapter = object : EntityInsertionAdapter<SpecialPointStateGroupEntity>(database) {
        override fun createQuery(): String =
            "INSERT OR ABORT INTO `special_point_state_groups` (`id`,`campaign_id`,`group_id`,`entry_status`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: SpecialPointStateGroupEntity) =
            bindColumns(statement, entity)
    }

    private val updateAdapter = object : EntityDeletionOrUpdateAdapter<SpecialPointStateGroupEntity>(database) {
        override fun createQuery(): String =
            "UPDATE OR ABORT `special_point_state_groups` SET `id` = ?,`campaign_id` = ?,`group_id` = ?,`entry_status` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: SpecialPointStateGroupEntity) {
            bindColumns(statement, entity)
            // Placeholder 7 is the WHERE id. A null id binds NULL, which matches no row, so that
            // update changes nothing.
            entity.id?.let { statement.bindLong(7, it.toLong()) } ?: statement.bindNull(7)
        }
    }

    /**
     * Compiled once and reused; each deleteAll acquires it and releases it again.
     */
    private val deleteAllStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM special_point_state_groups"
    }

    // Insert and update bind the same six columns in this order.
    private fun bindColumns(statement: SupportSQLiteStatement, entity: SpecialPointStateGroupEntity) {
        entity.id?.let { statement.bindLong(1, it.toLong()) } ?: statement.bindNull(1)
        // campaignId and groupId are bound without a null branch. entryStatus and both timestamps
        // bind NULL when absent.
        statement.bindString(2, entity.campaignId)
        statement.bindString(3, entity.groupId)
        entity.entryStatus?.let { statement.bindString(4, it) } ?: statement.bindNull(4)
        converter.formatDateTime(entity.createdAt)?.let { statement.bindString(5, it) } ?: statement.bindNull(5)
        converter.formatDateTime(entity.updatedAt)?.let { statement.bindString(6, it) } ?: statement.bindNull(6)
    }

    private fun readRows(cursor: Cursor): List<SpecialPointStateGroupEntity> {
        // Indices are resolved by name once per cursor, so the mapping does not depend on the
        // column order of SELECT *.
        val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
        val campaignIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "campaign_id")
        val groupIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group_id")
        val entryStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entry_status")
        val createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at")
        val updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at")
        // Presized to the row count; no matches give an empty list.
        val result = ArrayList<SpecialPointStateGroupEntity>(cursor.count)
        while (cursor.moveToNext()) {
            // A NULL created_at or updated_at, or a parse that returns null, throws
            // NullPointerException through !!. That fails the whole read, not just one row.
            result.add(
                SpecialPointStateGroupEntity(
                    id = if (cursor.isNull(idIndex)) null else cursor.getInt(idIndex),
                    campaignId = cursor.getString(campaignIdIndex),
                    groupId = cursor.getString(groupIdIndex),
                    entryStatus = if (cursor.isNull(entryStatusIndex)) null else cursor.getString(entryStatusIndex),
                    createdAt = converter.parseDateTime(if (cursor.isNull(createdAtIndex)) null else cursor.getString(createdAtIndex))!!,
                    updatedAt = converter.parseDateTime(if (cursor.isNull(updatedAtIndex)) null else cursor.getString(updatedAtIndex))!!,
                )
            )
        }
        return result
    }

    // Runs the statement once and releases it; the cursor is closed even when mapping throws.
    private fun queryRows(statement: RoomSQLiteQuery, release: Boolean = true): List<SpecialPointStateGroupEntity> {
        val cursor = DBUtil.query(database, statement, false, null)
        try {
            return readRows(cursor)
        } finally {
            cursor.close()
            // One-shot reads use the default true, so each pooled statement goes back to the pool
            // right after its single run.
            if (release) statement.release()
        }
    }

    /**
     * The return type is nullable, but queryRows always yields a list, which is empty for an empty
     * table.
     */
    override suspend fun getAll(): List<SpecialPointStateGroupEntity>? {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM special_point_state_groups", 0)
        // Suspends until Room has run the read on its query executor, outside any transaction.
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(),
            Callable { queryRows(statement) })
    }

    override fun observeAll(): LiveData<List<SpecialPointStateGroupEntity>> {
        // Kept for every re-run of the LiveData query, so it is released only when collected.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM special_point_state_groups", 0)
        // While the LiveData is active, it re-runs the query whenever a write invalidates
        // special_point_state_groups; false means no transaction wraps each run.
        return database.invalidationTracker.createLiveData(arrayOf("special_point_state_groups"), false,
            Callable<List<SpecialPointStateGroupEntity>?> { queryRows(statement, release = false) })
    }

    override suspend fun getByCampaignId(campaignId: String): List<SpecialPointStateGroupEntity> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM special_point_state_groups WHERE campaign_id = ?", 1)
        // The value is bound rather than concatenated, so quotes in campaignId need no escaping.
        statement.bindString(1, campaignId)
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(),
            Callable { queryRows(statement) })
    }

    override suspend fun findByCampaignAndGroup(campaignId: String, groupId: String): SpecialPointStateGroupEntity? {
        val statement = RoomSQLiteQuery.acquire(
            "SELECT * FROM special_point_state_groups WHERE campaign_id = ? AND group_id = ?", 2)
        statement.bindString(1, campaignId)
        statement.bindString(2, groupId)
        // Reads every matching row and keeps the first. With no ORDER BY, SQLite decides which row
        // comes first when several share the pair; no match gives null.
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(),
            Callable { queryRows(statement).firstOrNull() })
    }

    override suspend fun update(entity: SpecialPointStateGroupEntity) {
        // true puts the work on Room's transaction path. The explicit begin and end make a throw
        // from handle roll the update back.
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                updateAdapter.handle(entity)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    override suspend fun insertAll(groupStates: List<SpecialPointStateGroupEntity>) {
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                // The whole list goes in one transaction: an OR ABORT conflict on any entity
                // throws before setTransactionSuccessful, so no entity of the list is kept. An
                // empty list commits an empty transaction.
                insertionAdapter.insert(groupStates)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    override suspend fun deleteAll() {
        CoroutinesRoom.execute(database, true, Callable {
            // Acquired inside the Callable, so the statement is taken and released on the thread
            // that runs the delete.
            val statement = deleteAllStatement.acquire()
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
                deleteAllStatement.release(statement)
            }
        })
    }
}
