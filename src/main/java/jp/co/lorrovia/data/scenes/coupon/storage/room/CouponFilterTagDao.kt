/*
 * Declares Room access to the filter tag definition table: read every row, clear it, bulk insert,
 * and a replaceAll that swaps the whole set.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface CouponFilterTagDao {
    @Query("SELECT * FROM app_coupon_filter_tag_definitions")
    suspend fun getAll(): List<AppCouponFilterTagDefinitionEntity>

    @Query("DELETE FROM app_coupon_filter_tag_definitions")
    suspend fun deleteAll()

    @Insert
    suspend fun insertAll(definitions: List<AppCouponFilterTagDefinitionEntity>)

    /**
     * Clears the table before inserting, so the new list never collides with ids already stored.
     */
    @Transaction
    suspend fun replaceAll(definitions: ArrayList<AppCouponFilterTagDefinitionEntity>) {
        deleteAll()
        insertAll(definitions)
    }
}
