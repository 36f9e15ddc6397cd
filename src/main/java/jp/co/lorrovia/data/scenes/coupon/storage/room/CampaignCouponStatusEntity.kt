/*
 * Defines the Room table ldcp_coupon_states, which holds one row per coupon barcode with the
 * campaign, gift, coupon code and trading ids tied to that barcode, plus row timestamps.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

/**
 * 特典クーポン状態管理のエンティティ
 */
@Entity(
    tableName = "ldcp_coupon_states",
    indices = [Index("coupon_barcode", unique = true)]
)
/**
 * The unique index on coupon_barcode allows at most one row per barcode value. A null id lets
 * SQLite assign the key. Only coupon_barcode, created_at and updated_at are required. create_at is
 * a separate nullable column from created_at.
 */
data class CampaignCouponStatusEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @JvmField val id: Int?,
    @ColumnInfo(name = "coupon_barcode")
    @JvmField val couponBarcode: String,
    @ColumnInfo(name = "coupon_barcode_number")
    @JvmField val couponBarcodeNumber: String?,
    /**
     * キャンペーンID
     */
    @ColumnInfo(name = "campaign_id")
    @JvmField val campaignId: String?,
    /**
     * 賞品ID
     */
    @ColumnInfo(name = "gift_id")
    @JvmField val giftId: String?,
    /**
     * クーポンコード
     */
    @ColumnInfo(name = "coupon_code")
    @JvmField val couponCode: String?,
    /**
     * 取引ID
     */
    @ColumnInfo(name = "trading_id")
    @JvmField val tradingId: String?,
    @ColumnInfo(name = "create_at")
    @JvmField val createAt: OffsetDateTime?,
    /**
     * 作成日時
     */
    @ColumnInfo(name = "created_at")
    @JvmField val createdAt: OffsetDateTime,
    /**
     * 更新日時
     */
    @ColumnInfo(name = "updated_at")
    @JvmField val updatedAt: OffsetDateTime,
)
