/*
 * Room DAO for the pickup_banners table. replaceAll deletes every row and then inserts the given
 * items in one transaction, so a failed insert leaves the old rows in place.
 */
package jp.co.lorrovia.data.scenes.home.storage.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface PickupBannerDao {

    @Insert
    suspend fun insertAll(items: List<PickupBannerEntity>)

    @Query("SELECT * FROM pickup_banners")
    suspend fun getAll(): List<PickupBannerEntity>

    @Query("DELETE FROM pickup_banners")
    suspend fun deleteAll()

    @Transaction
    suspend fun replaceAll(items: ArrayList<PickupBannerEntity>) {
        deleteAll()
        insertAll(items)
    }
}
