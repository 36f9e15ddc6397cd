/*
 * Implements CouponStateDao by hand over a LaxDatabase, sending each call through
 * CoroutinesRoom.execute. insertAll runs the insertion adapter in its own transaction. deleteAll
 * and getAll hand their work to callables that receive this DAO. Those callables read the DAO's
 * fields through the aliases at the end of the class. replaceAll joins the default delete and
 * insert in a single transaction.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import jp.co.lorrovia.data.storage.room.DBUtil
import androidx.room.withTransaction
import java.util.concurrent.Callable
import jp.co.lorrovia.data.storage.room.LaxDatabase
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter

class CouponStateDaoImpl(database: LaxDatabase) : CouponStateDao {

    @JvmField val database: RoomDatabase = database
    @JvmField val converters = OffsetDateTimeConverter()

    @JvmField val deleteStatement: SharedSQLiteStatement = DeleteLdcpCouponStatesStatement(database)
    @JvmField val insertionAdapter: EntityInsertionAdapter<CampaignCouponStatusEntity> =
        LdcpCouponStateInsertAdapter(this, database)

    init {
        // The update adapter is created but not kept.
        LdcpCouponStateUpdateAdapter(this, database)
    }

    /**
     * The true flag marks this as a write; the callable gets this DAO, not the statement itself.
     */
    override suspend fun deleteAll() {
        return CoroutinesRoom.execute(
            database,
            true,
            DeletePointStatesCallable(this)
        )
    }

    /**
     * A throwing insert skips setTransactionSuccessful, so endTransaction rolls back every row of
     * the batch.
     */
    override suspend fun insertAll(states: List<CampaignCouponStatusEntity>) {
        return CoroutinesRoom.execute(
            database,
            true,
            Callable<Unit> {
                database.beginTransaction()
                try {
                    insertionAdapter.insert(states)
                    database.setTransactionSuccessful()
                    Unit
                } finally {
                    database.endTransaction()
                }
            }
        )
    }

    /**
     * Should the insert fail, the preceding delete is undone and the earlier states stay readable.
     */
    override suspend fun replaceAll(states: ArrayList<CampaignCouponStatusEntity>) {
        return database.withTransaction {
            super.replaceAll(states)
        }
    }

    /**
     * Runs as a read with a cancellation signal, so cancelling the coroutine can stop the query.
     */
    override suspend fun getAll(): List<CampaignCouponStatusEntity> {
        val acquire = RoomSQLiteQuery.acquire("SELECT * FROM ldcp_coupon_states", 0)
        return CoroutinesRoom.execute(
            database,
            false,
            DBUtil.createCancellationSignal(),
            CouponListQueryCallable(this, acquire)
        )
    }

    // The names the Java callables and adapters of this DAO read.
    @JvmField val converter = converters
    /**
     * The same object as deleteStatement, not a second statement, so both names share one acquire
     * and release.
     */
    @JvmField val deleteAllStatement = deleteStatement
}
