/*
 * Declares Room reads and writes on non_point_member_coupons. It includes a raw-query entry point
 * where callers supply the whole SQL and Room maps the result columns onto the entity.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SimpleSQLiteQuery

@Dao
interface NonPointMemberCouponDao {

    @Query("SELECT * FROM non_point_member_coupons")
    suspend fun getAll(): List<NonPointMemberCouponItemEntity>?

    @RawQuery
    suspend fun rawQuery(query: SimpleSQLiteQuery): List<NonPointMemberCouponItemEntity>?

    @Insert
    suspend fun insertAll(entities: List<NonPointMemberCouponItemEntity>)

    /**
     * If several rows share the campaign_id, only the first row returned is used.
     */
    @Query(
        "SELECT * FROM non_point_member_coupons WHERE campaign_id = :campaignId"
    )
    suspend fun getByCampaignId(campaignId: String): NonPointMemberCouponItemEntity?

    @Query(
        """
        SELECT *
        FROM non_point_member_coupons
        WHERE disp_type = 2
        AND (coupon_used_flag != 1
            OR coupon_used_flag IS NULL)

        """
    )
    /**
     * coupon_used_flag != 1 alone evaluates to NULL for rows with no flag, so the IS NULL branch
     * keeps those rows. For example, a flag of 0 or NULL passes, while 1 is dropped.
     */
    suspend fun getDisplayable(): List<NonPointMemberCouponItemEntity>?

    @Query(
        """
        SELECT *
        FROM non_point_member_coupons
        WHERE disp_type = 2
        AND barcode IS NOT NULL
        AND barcode_no IS NOT NULL
        """
    )
    /**
     * Both barcode columns must be present, whatever coupon_used_flag holds.
     */
    suspend fun getBarcodeCoupons(): List<NonPointMemberCouponItemEntity>?

    @Query("DELETE FROM non_point_member_coupons")
    suspend fun deleteAll()

    /**
     * Matches the row by the entity's primary key; if no row matches, nothing changes.
     */
    @Update
    suspend fun update(coupon: NonPointMemberCouponItemEntity)
}
