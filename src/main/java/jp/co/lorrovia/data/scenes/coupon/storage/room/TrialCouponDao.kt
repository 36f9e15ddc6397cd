/*
 * Declares access to the trial_coupons table: bulk delete, bulk insert, a replaceAll that deletes
 * before inserting as one unit, and rawQuery for caller-built SQL whose result columns are matched
 * to the entity by name.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SimpleSQLiteQuery

@Dao
interface TrialCouponDao {
    @Query("DELETE FROM trial_coupons")
    suspend fun deleteAll()

    @Insert
    suspend fun insertAll(items: List<TrialCouponItemEntity>)

    @Transaction
    suspend fun replaceAll(items: List<TrialCouponItemEntity>) {
        deleteAll()
        insertAll(items)
    }

    @RawQuery
    suspend fun rawQuery(query: SimpleSQLiteQuery): List<TrialCouponItemEntity>
}
