/*
 * Declares Room access to the event_coupon_states table with the same four operations as the
 * coupon DAO: read all, insert a list, delete all, and delete-then-insert replacement.
 */
package jp.co.lorrovia.data.scenes.belrarix.storage.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface BelraRixStateDao {

    @Query("SELECT * FROM event_coupon_states")
    suspend fun getAll(): List<BelraRixStateEntity>

    @Insert
    suspend fun insertAll(items: List<BelraRixStateEntity>)

    @Query("DELETE FROM event_coupon_states")
    suspend fun deleteAll()

    @Transaction
    suspend fun insertAllInTransaction(items: ArrayList<BelraRixStateEntity>) {
        deleteAll()
        insertAll(items)
    }
}
