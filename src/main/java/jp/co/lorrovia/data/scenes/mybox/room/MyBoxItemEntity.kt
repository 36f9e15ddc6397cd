package jp.co.lorrovia.data.scenes.mybox.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

@Entity(
    tableName = "myboxes",
    indices = [Index(
        value = ["coupon_type", "coupon_code", "request_no", "deal_id"],
        unique = true
    )]
)
/**
 * Room has no built-in mapping for OffsetDateTime, so the database must register a type converter
 * for createdAt and updatedAt.
 */
data class MyBoxItemEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id") @JvmField val id: Int?,
    @ColumnInfo(name = "coupon_type") @JvmField val couponType: String,
    @ColumnInfo(name = "coupon_code") @JvmField val couponCode: String,
    @ColumnInfo(name = "request_no") @JvmField val requestNo: String,
    @ColumnInfo(name = "deal_id") @JvmField val dealId: String,
    @ColumnInfo(name = "limited_at") @JvmField val limitedAt: String,
    @ColumnInfo(name = "created_at") @JvmField val createdAt: OffsetDateTime,
    @ColumnInfo(name = "updated_at") @JvmField val updatedAt: OffsetDateTime
) {
    /**
     * Constructor for new rows: it sets id to null so that Room assigns the next key on insert.
     */
    constructor(
        couponType: String,
        couponCode: String,
        requestNo: String,
        dealId: String,
        limitedAt: String,
        createdAt: OffsetDateTime,
        updatedAt: OffsetDateTime
    ) : this(
        id = null,
        couponType = couponType,
        couponCode = couponCode,
        requestNo = requestNo,
        dealId = dealId,
        limitedAt = limitedAt,
        createdAt = createdAt,
        updatedAt = updatedAt
    )
}
