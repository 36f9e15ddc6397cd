/*
 * Room entity for one row of the ldcp_coupons table. Its unique index over campaign, gift and
 * coupon code rejects a second row with the same three values.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

/**
 * LDCPキャンペーンクーポン
 */
@Entity(
    tableName = "ldcp_coupons",
    indices = [Index(value = ["campaign_id", "gift_id", "coupon_code"], unique = true)],
)
/**
 * The id is nullable so a new row can be inserted with null and be given a generated key. Only the
 * coupon period may be null. Room stores the OffsetDateTime fields only through a type converter.
 */
data class CampaignCouponContentEntity(
    // 1.id
    @ColumnInfo(name = "id") @PrimaryKey(autoGenerate = true) val id: Int?,
    // 2.キャンペーンID
    @ColumnInfo(name = "campaign_id") val campaignId: String,
    // 3.特典ID
    @ColumnInfo(name = "gift_id") val giftId: String,
    // 4.クーポンコード
    @ColumnInfo(name = "coupon_code") val couponCode: String,
    // 5.クーポン名
    @ColumnInfo(name = "apli_coupon_name") val apliCouponName: String?,
    // 6.特典画像
    @ColumnInfo(name = "thumbnail_image") val thumbnailImage: String?,
    // 7.クーポン利用期間（開始）
    @ColumnInfo(name = "coupon_start_date") val couponStartDate: OffsetDateTime?,
    // 8.クーポン利用期間（終了）
    @ColumnInfo(name = "coupon_end_date") val couponEndDate: OffsetDateTime?,
    // 9.作成日時
    @ColumnInfo(name = "created_at") val createdAt: OffsetDateTime,
    // 10.更新日時
    @ColumnInfo(name = "updated_at") val updatedAt: OffsetDateTime,
)
