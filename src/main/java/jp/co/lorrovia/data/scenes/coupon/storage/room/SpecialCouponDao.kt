/*
 * Declares Room access to the special coupon table: read all, clear, bulk insert, replace
 * everything, and a raw query for caller-built SQL.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SimpleSQLiteQuery

@Dao
interface SpecialCouponDao {
    @Query("SELECT * FROM special_coupons")
    suspend fun getAll(): List<SpecialCouponItemEntity>

    @Query("DELETE FROM special_coupons")
    suspend fun deleteAll()

    /**
     * The query's result columns must match SpecialCouponItemEntity's columns for Room to map
     * them.
     */
    @RawQuery
    suspend fun rawQuery(query: SimpleSQLiteQuery): List<SpecialCouponItemEntity>

    @Insert
    suspend fun insertAll(list: List<SpecialCouponItemEntity>)

    @Transaction
    suspend fun replaceAll(list: ArrayList<SpecialCouponItemEntity>) {
        deleteAll()
        insertAll(list)
    }
}
