/*
 * Declares Room access to ldcp_coupons: read every row, look up a single coupon, and wipe and
 * refill the table.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface LdcpCouponDao {

    @Query("SELECT * FROM ldcp_coupons")
    suspend fun getAll(): List<CampaignCouponContentEntity>?

    @Query("DELETE FROM ldcp_coupons")
    suspend fun deleteAll()

    @Insert
    suspend fun insertAll(coupons: List<CampaignCouponContentEntity>)

    /**
     * Campaign, coupon code and gift id must all match; when none do, the result is null.
     */
    @Query(
        "SELECT * FROM ldcp_coupons WHERE campaign_id = :campaignId AND coupon_code = :couponCode AND gift_id = :giftId"
    )
    suspend fun findCoupon(campaignId: String, couponCode: String, giftId: String): CampaignCouponContentEntity?

    @Transaction
    suspend fun replaceAll(items: ArrayList<CampaignCouponContentEntity>) {
        // Runs inside @Transaction, so if insertAll throws, this delete is rolled back as well.
        deleteAll()
        insertAll(items)
    }

}
