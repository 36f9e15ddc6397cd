/*
 * Room access to special_point_states: clear the table, bulk-insert a list, and read every row
 * with no filter.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface SpecialPointStateDao {
    @Query("DELETE FROM special_point_states")
    suspend fun deleteAll()

    @Insert
    suspend fun insertAll(coupons: ArrayList<SpecialPointStateEntity>)

    @Query("SELECT * FROM special_point_states")
    suspend fun getAll(): List<SpecialPointStateEntity>
}
