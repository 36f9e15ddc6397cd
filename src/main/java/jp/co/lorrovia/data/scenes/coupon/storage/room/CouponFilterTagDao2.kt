/*
 * Reads, clears and refills the coupon_filter_tags table. replaceAll deletes and then inserts
 * inside one transaction, so an empty list leaves the table empty and a failed insert keeps the
 * old rows.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface CouponFilterTagDao2 {
    @Query("SELECT * FROM coupon_filter_tags")
    suspend fun selectAll(): List<CouponFilterTagEntity2>

    @Query("DELETE FROM coupon_filter_tags")
    suspend fun deleteAll()

    @Insert
    suspend fun insertAll(items: List<CouponFilterTagEntity2>)

    @Transaction
    suspend fun replaceAll(items: List<CouponFilterTagEntity2>) {
        deleteAll()
        insertAll(items)
    }
}
