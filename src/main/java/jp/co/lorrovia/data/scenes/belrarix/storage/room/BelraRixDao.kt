/*
 * Declares Room access to the event_coupons table: read every row, insert a list, delete every
 * row, and replace the table's contents by deleting and then inserting.
 */
package jp.co.lorrovia.data.scenes.belrarix.storage.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface BelraRixDao {
    @Query("SELECT * FROM event_coupons")
    suspend fun getAll(): List<BelraRixEntity>

    @Insert
    suspend fun insertAll(items: List<BelraRixEntity>)

    @Query("DELETE FROM event_coupons")
    suspend fun deleteAll()

    @Transaction
    suspend fun insertAllInTransaction(items: ArrayList<BelraRixEntity>) {
        deleteAll()
        insertAll(items)
    }
}
