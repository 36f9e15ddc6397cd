/*
 * Backs the coupon-state DAO with Room's runtime classes. An insertion adapter binds seven fields
 * per entity into event_coupon_states, a shared DELETE statement is prepared once, and reads go
 * through CouponStateQueryCallable. Every method runs through CoroutinesRoom.execute. The replace
 * method wraps the interface's delete-then-insert in one withTransaction block.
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

@Suppress("unchecked_cast", "NAME_SHADOWING", "LocalVariableName", "PARAMETER_NAME_CHANGED_ON_OVERRIDE")
internal class BelraRixStateDaoImpl(database: LaxDatabase) : BelraRixStateDao {
    @JvmField
    val converters = OffsetDateTimeConverter()

    @JvmField
    val database: RoomDatabase = database

    @JvmField
    val insertionAdapter: EntityInsertionAdapter<BelraRixStateEntity>

    @JvmField
    val deleteAllStatement: SharedSQLiteStatement

    init {
        this.insertionAdapter = object : EntityInsertionAdapter<BelraRixStateEntity>(database) {
            // The column order here fixes bind indexes 1 to 7. nullif(?, 0) maps id 0 to NULL so
            // the key is generated, and OR ABORT throws when a campaign_id and barcode pair
            // already exists.
            override fun createQuery(): String =
                "INSERT OR ABORT INTO `event_coupon_states` (`id`,`campaign_id`,`barcode`,`barcode_no`,`issued_at`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, value: BelraRixStateEntity) {
                statement.bindLong(1, value.id.toLong())
                value.campaignId.let {
                    statement.bindString(2, it)
                }
                // barcode, like campaignId, is non-null and always bound as text. barcodeNo below
                // is optional and binds NULL when absent.
                value.barcode.let {
                    statement.bindString(3, it)
                }
                if (value.barcodeNo == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, value.barcodeNo)
                }
                // issuedAt binds NULL either when absent or when the converter yields null;
                // otherwise the converted string goes to index 5.
                value.issuedAt?.let {
                    val string = this@BelraRixStateDaoImpl.converters.fromTimestamp(it)
                    if (string == null) {
                        statement.bindNull(5)
                    } else {
                        statement.bindString(5, string)
                    }
                } ?: statement.bindNull(5)
                val string = this@BelraRixStateDaoImpl.converters.fromTimestamp(value.createdAt)
                if (string == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, string)
                }
                val string2 = this@BelraRixStateDaoImpl.converters.fromTimestamp(value.updatedAt)
                if (string2 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, string2)
                }
            }
        }

        this.deleteAllStatement = object : SharedSQLiteStatement(database) {
            override fun createQuery(): String =
                "DELETE FROM event_coupon_states"
        }
    }

    override suspend fun getAll(): List<BelraRixStateEntity> {
        // No arguments are bound. CouponStateQueryCallable gets this instance, the statement and
        // the cancellation signal, and false keeps the read outside a transaction.
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM event_coupon_states", 0)
        val cancellationSignal = DBUtil.createCancellationSignal()
        return CoroutinesRoom.execute(
            database,
            false,
            cancellationSignal,
            CouponStateQueryCallable(this@BelraRixStateDaoImpl, _statement),
        )
    }

    override suspend fun insertAll(items: List<BelraRixStateEntity>) =
        CoroutinesRoom.execute(database, true) {
            // setTransactionSuccessful runs only after every item is inserted, so one failing item
            // rolls back the whole list.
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
            CouponStateDeleteCallable(this@BelraRixStateDaoImpl),
        )

    // Runs the interface's delete-then-insert inside one database transaction.
    override suspend fun insertAllInTransaction(items: ArrayList<BelraRixStateEntity>) {
        // The default body's deleteAll and insertAll calls resolve to this class's overrides.
        // Their transactions nest in this one, so an insert failure restores the deleted rows.
        database.withTransaction {
            super.insertAllInTransaction(items)
        }
    }
}
