/*
 * Room data access for the myboxes table, whose rows are mostly filtered by coupon type and code.
 * Suspend methods run once on a coroutine, while Room re-runs the two LiveData queries whenever
 * the table changes. No method sets a conflict strategy, so insert or insertAll throws when a row
 * repeats the entity's four-column unique key.
 */
package jp.co.lorrovia.data.scenes.mybox.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface MyBoxDao {

    @Insert
    suspend fun insert(item: MyBoxItemEntity)

    @Insert
    suspend fun insertAll(items: List<MyBoxItemEntity>)

    @Update
    suspend fun update(item: MyBoxItemEntity)

    @Query(
        """
        DELETE FROM myboxes 
        WHERE coupon_type = :couponType
        AND coupon_code = :couponCode
        AND request_no = :requestNo
        AND deal_id = :dealId
        """
    )
    /**
     * Matches every column of the unique index, so it removes at most one row.
     */
    suspend fun deleteByKey(
        couponType: String,
        couponCode: String,
        requestNo: String,
        dealId: String
    )

    @Query("SELECT * FROM myboxes")
    suspend fun getAll(): List<MyBoxItemEntity>

    @Query("SELECT * FROM myboxes WHERE coupon_type = '5'")
    suspend fun getCouponType5(): List<MyBoxItemEntity>

    @Query("DELETE FROM myboxes WHERE coupon_type = '5'")
    suspend fun deleteCouponType5()

    @Query(
        """
        SELECT * FROM myboxes 
        WHERE coupon_type = :couponType 
        AND coupon_code = :couponCode 
        """
    )
    suspend fun findByCoupon(
        couponType: String,
        couponCode: String
    ): List<MyBoxItemEntity>

    /**
     * Coupon type is fixed at '4', so together with the other three columns this is the full
     * unique key and yields zero or one row.
     */
    @Query(
        """
        SELECT * FROM myboxes 
        WHERE coupon_type = '4' 
        AND coupon_code = :couponCode 
        AND request_no = :requestNo 
        AND deal_id = :dealId
        """
    )
    suspend fun findByCouponRequestAndDeal(
        couponCode: String,
        requestNo: String,
        dealId: String
    ): List<MyBoxItemEntity>

    @Query(
        """
        DELETE FROM myboxes 
        WHERE coupon_type = :couponType
        AND coupon_code = :couponCode
        """
    )
    /**
     * Returns how many rows were deleted, or 0 when none matched.
     */
    suspend fun deleteByCouponTypeAndCode(
        couponType: String,
        couponCode: String
    ): Int

    /**
     * Room expands the list into one placeholder per id.
     */
    @Query("DELETE FROM myboxes WHERE id IN (:ids)")
    suspend fun deleteByIds(ids: List<Int>)

    @Query(
        """
        SELECT * FROM myboxes 
        WHERE coupon_type = :couponType
        AND coupon_code = :couponCode
        """
    )
    fun getLiveByCoupon(
        couponType: String,
        couponCode: String
    ): LiveData<List<MyBoxItemEntity>>

    @Query("DELETE FROM myboxes")
    suspend fun deleteAll()

    @Query("DELETE FROM myboxes WHERE coupon_type = :couponType")
    suspend fun deleteByCouponType(couponType: String)

    @Query("SELECT * FROM myboxes")
    fun getAllLiveData(): LiveData<List<MyBoxItemEntity>>

    /**
     * Descending text order puts type '5' before '4'; limited_at is text, so it sorts by
     * character, not as a date.
     */
    @Query("SELECT * FROM myboxes WHERE coupon_type IN ('4', '5') ORDER BY coupon_type DESC, limited_at ASC")
    suspend fun getSortedCoupons(): List<MyBoxItemEntity>

    /**
     * Puts type '3' before '2', with each group ordered newest created_at first.
     */
    @Query("SELECT * FROM myboxes WHERE coupon_type IN ('2', '3') ORDER BY coupon_type DESC, created_at DESC")
    suspend fun getSortedByCreatedAt(): List<MyBoxItemEntity>
}
