/*
 * Implements the coupon DAO directly on Room's runtime classes. An insertion adapter binds twelve
 * entity fields into one INSERT, and a shared DELETE statement is prepared once. Reads and deletes
 * are handed to callables that receive this instance. Every suspend method runs through
 * CoroutinesRoom.execute. The replace method wraps the interface's delete-then-insert in one
 * withTransaction block.
 */
package jp.co.lorrovia.data.scenes.belrarix.storage.room

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import jp.co.lorrovia.data.storage.room.DBUtil
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import jp.co.lorrovia.data.storage.room.LaxDatabase
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter

@Suppress("unchecked_cast", "NAME_SHADOWING")
internal class BelraRixDaoImpl(database: LaxDatabase) : BelraRixDao {
    /**
     * Turns OffsetDateTime values into strings. The adapter stores each result with bindString, or
     * binds NULL when the converter returns null.
     */
    @JvmField
    val converters = OffsetDateTimeConverter()

    @JvmField
    val database: RoomDatabase = database

    /**
     * Built once in init and reused for every insert. Its SQL lists twelve columns in the same
     * order as the bind indexes 1 to 12 below.
     */
    @JvmField
    val insertionAdapter: EntityInsertionAdapter<BelraRixEntity>

    @JvmField
    val deleteAllStatement: SharedSQLiteStatement

    init {
        this.insertionAdapter = object : EntityInsertionAdapter<BelraRixEntity>(database) {
            // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next key. For
            // example, id 0 gets a fresh key while id 7 is stored as 7. OR ABORT makes a clash on
            // the unique campaign_id index throw and undo the statement.
            override fun createQuery(): String =
                "INSERT OR ABORT INTO `event_coupons` (`id`,`campaign_id`,`tag_text`,`event_type`,`coupon_name`,`thumbnail_image`,`coupon_explain`,`display_start_at`,`display_end_at`,`notandum`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, value: BelraRixEntity) {
                statement.bindLong(1, value.id.toLong())
                value.campaignId.let {
                    statement.bindString(2, it)
                }
                if (value.tagText == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, value.tagText)
                }
                if (value.eventType == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, value.eventType)
                }
                if (value.couponName == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, value.couponName)
                }
                if (value.thumbnailImage == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, value.thumbnailImage)
                }
                if (value.couponExplain == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, value.couponExplain)
                }
                // A null time binds NULL through the elvis branch. A non-null time is converted
                // first and still binds NULL if the converter returns null.
                value.displayStartAt?.let {
                    val string = this@BelraRixDaoImpl.converters.fromTimestamp(it)
                    if (string == null) {
                        statement.bindNull(8)
                    } else {
                        statement.bindString(8, string)
                    }
                } ?: statement.bindNull(8)
                value.displayEndAt?.let {
                    val string = this@BelraRixDaoImpl.converters.fromTimestamp(it)
                    if (string == null) {
                        statement.bindNull(9)
                    } else {
                        statement.bindString(9, string)
                    }
                } ?: statement.bindNull(9)
                if (value.notandum == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, value.notandum)
                }
                // createdAt and updatedAt are never null, so they go straight to the converter;
                // only a null result binds NULL.
                val string = this@BelraRixDaoImpl.converters.fromTimestamp(value.createdAt)
                if (string == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, string)
                }
                val string2 = this@BelraRixDaoImpl.converters.fromTimestamp(value.updatedAt)
                if (string2 == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindString(12, string2)
                }
            }
        }

        this.deleteAllStatement = object : SharedSQLiteStatement(database) {
            override fun createQuery(): String =
                "DELETE FROM event_coupons"
        }
    }

    override suspend fun getAll(): List<BelraRixEntity> {
        // The query takes no arguments. The statement and a cancellation signal go to
        // BelraRixQueryCallable, and false keeps the read outside a transaction.
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM event_coupons", 0)
        val cancellationSignal = DBUtil.createCancellationSignal()
        return CoroutinesRoom.execute(
            database,
            false,
            cancellationSignal,
            BelraRixQueryCallable(this@BelraRixDaoImpl, _statement),
        )
    }

    override suspend fun insertAll(items: List<BelraRixEntity>) =
        CoroutinesRoom.execute(database, true) {
            // If insert throws, for example when two items share a campaignId,
            // setTransactionSuccessful is skipped. endTransaction then rolls back every row of the
            // list.
            database.beginTransaction()
            try {
                insertionAdapter.insert(items)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }

    override suspend fun deleteAll() =
        CoroutinesRoom.execute(
            database,
            true,
            BelraRixDeleteCallable(this@BelraRixDaoImpl),
        )

    // Runs the interface's delete-then-insert inside one database transaction.
    override suspend fun insertAllInTransaction(items: ArrayList<BelraRixEntity>) {
        // deleteAll and insertAll, called from the default body, dispatch to this class's
        // overrides. Their transactions nest inside this one, so a failing insert also undoes the
        // delete and the old rows stay.
        database.withTransaction {
            super.insertAllInTransaction(items)
        }
    }
}
