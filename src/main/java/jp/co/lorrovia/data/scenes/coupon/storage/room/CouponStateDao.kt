/*
 * Declares Room access to the coupon state table, with a replaceAll that swaps the whole stored
 * set.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface CouponStateDao {
    @Query("SELECT * FROM ldcp_coupon_states")
    suspend fun getAll(): List<CampaignCouponStatusEntity>

    @Query("DELETE FROM ldcp_coupon_states")
    suspend fun deleteAll()

    @Insert
    suspend fun insertAll(states: List<CampaignCouponStatusEntity>)

    /**
     * Runs the delete before the insert, so old rows never clash with the new list.
     */
    @Transaction
    suspend fun replaceAll(states: ArrayList<CampaignCouponStatusEntity>) {
        deleteAll()
        insertAll(states)
    }
}
