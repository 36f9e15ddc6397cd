/*
 * Declares Room queries over coupon_states that select by request status, by request triple or by
 * coupon code, along with plain, conflict-replacing and bulk writes. replaceAll is the only method
 * with a body, and it chains deleteAll and then insertAll.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface CouponStateDao2 {

    /**
     * Only the three listed status codes are returned, with the newest rows (highest id) first.
     */
    @Query(
        """SELECT * FROM coupon_states
            WHERE request_status IN (
              '02',
              '03',
              '05'
            )
            ORDER BY id DESC
            """
        )
    suspend fun getPendingStates(): List<CouponStateItemEntity>?

    @Insert
    suspend fun insert(entity: CouponStateItemEntity)

    @Query("SELECT * FROM coupon_states")
    suspend fun getAll(): List<CouponStateItemEntity>?

    @Query("SELECT * FROM coupon_states")
    fun observeAll(): LiveData<List<CouponStateItemEntity>>

    @Query("SELECT * FROM coupon_states WHERE request_status = '05'")
    suspend fun getRequestStatus05(): List<CouponStateItemEntity>

    /**
     * All three keys must match; when nothing matches, the result is null.
     */
    @Query("SELECT * FROM coupon_states WHERE request_no = :requestNo AND deal_id = :dealId AND coupon_code = :couponCode"
    )
    suspend fun findByRequest(requestNo: String, dealId: String, couponCode: String): CouponStateItemEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplace(entities: ArrayList<CouponStateItemEntity>)

    /**
     * Room expands the list into one bound placeholder per element.
     */
    @Query("DELETE FROM coupon_states WHERE request_status IN (:requestStatusList)")
    suspend fun deleteByRequestStatuses(requestStatusList: List<String>)

    @Delete
    suspend fun delete(entity: CouponStateItemEntity)

    @Update
    suspend fun update(entity: CouponStateItemEntity)

    @Query("SELECT * FROM coupon_states WHERE coupon_code = :couponCode")
    suspend fun getByCouponCode(couponCode: String): List<CouponStateItemEntity>

    @Insert
    suspend fun insertAll(entities: List<CouponStateItemEntity>)

    @Query("DELETE FROM coupon_states")
    suspend fun deleteAll()

    @Transaction
    suspend fun replaceAll(items: ArrayList<CouponStateItemEntity>) {
        deleteAll()
        insertAll(items)
    }
}
