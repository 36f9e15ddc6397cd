/*
 * Room data-access interface for the flyer_coupons table: suspend calls clear the table,
 * bulk-insert rows, find or update one row by campaign id, run a raw query the caller builds, and
 * read two lists limited to disp_type 2.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SimpleSQLiteQuery

@Dao
interface FlyerCouponDao {
    @Query("DELETE FROM flyer_coupons")
    suspend fun deleteAll()

    @Insert
    suspend fun insertAll(coupons: List<FlyerCouponItemEntity>)

    @RawQuery
    suspend fun rawQuery(query: SimpleSQLiteQuery): Any?

    @Query("SELECT * FROM flyer_coupons WHERE campaign_id = :campaignId")
    suspend fun findByCampaignId(campaignId: String): FlyerCouponItemEntity?

    @Update
    suspend fun updateCoupon(coupon: FlyerCouponItemEntity)

    /**
     * In SQL a NULL coupon_used_flag makes the != 1 test NULL rather than true, so the IS NULL
     * branch is what keeps rows with no flag in the unused list.
     */
    @Query(
        """
        SELECT *
        FROM flyer_coupons
        WHERE disp_type = 2
        AND (coupon_used_flag != 1
            OR coupon_used_flag IS NULL)

        """
    )
    suspend fun getUnusedCoupons(): List<FlyerCouponItemEntity>?

    @Query(
        """
        SELECT *
        FROM flyer_coupons
        WHERE disp_type = 2
        AND barcode IS NOT NULL
        AND barcode_no IS NOT NULL
        """
    )
    suspend fun getBarcodeCoupons(): List<FlyerCouponItemEntity>?
}
