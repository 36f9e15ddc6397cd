/*
 * Implements BonusPointDao by hand on a LaxDatabase, running each call through
 * CoroutinesRoom.execute. deleteAll clears special_points with the shared delete statement inside
 * a transaction. insertAll and getAll hand this DAO to callables, and getAll also passes its
 * acquired query.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import jp.co.lorrovia.data.storage.room.DBUtil
import java.util.ArrayList
import java.util.concurrent.Callable
import jp.co.lorrovia.data.storage.room.LaxDatabase
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter

class SpecialPointsDaoImpl(database: LaxDatabase) : BonusPointDao {
    @JvmField val database: RoomDatabase = database
    @JvmField val converters = OffsetDateTimeConverter()

    @JvmField val deleteStatement: SharedSQLiteStatement = DeleteSpecialPointsStatement(database)
    @JvmField val insertionAdapter: EntityInsertionAdapter<BonusPointItemEntity> =
        SpecialPointInsertAdapter(this, database)

    init {
        // The update adapter is created but not kept.
        SpecialPointUpdateAdapter(this, database)
    }

    override suspend fun deleteAll() {
        return CoroutinesRoom.execute(
            database,
            true,
            Callable<Unit> {
                // The statement is acquired before the transaction opens and released in finally
                // after it ends, so it is returned even if the delete throws.
                val acquire = this.deleteStatement.acquire()
                database.beginTransaction()
                try {
                    // If this throws, setTransactionSuccessful is skipped and endTransaction rolls
                    // the delete back.
                    acquire.executeUpdateDelete()
                    database.setTransactionSuccessful()
                    Unit
                } finally {
                    database.endTransaction()
                    this.deleteStatement.release(acquire)
                }
            }
        )
    }

    /**
     * Runs as a write; the callable receives this DAO along with the list to store.
     */
    override suspend fun insertAll(list: ArrayList<BonusPointItemEntity>) {
        return CoroutinesRoom.execute(
            database,
            true,
            InsertCouponStatesCallable(this, list)
        )
    }

    /**
     * A read with no bind arguments and a cancellation signal, so cancelling the coroutine can
     * stop the query.
     */
    override suspend fun getAll(): List<BonusPointItemEntity> {
        val acquire = RoomSQLiteQuery.acquire("SELECT * FROM special_points", 0)
        return CoroutinesRoom.execute(
            database,
            false,
            DBUtil.createCancellationSignal(),
            LoadCampaignItemsCallable(this, acquire)
        )
    }
}
