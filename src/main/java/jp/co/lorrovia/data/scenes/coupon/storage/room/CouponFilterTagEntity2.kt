/*
 * Maps one row of coupon_filter_tags; SQLite assigns id on insert, and both timestamps are kept as
 * text that the DAO converts with OffsetDateTimeConverter.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

@Entity(tableName = "coupon_filter_tags")
data class CouponFilterTagEntity2(
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = "id")
        val id: Int,
        @ColumnInfo(name = "campaign_id")
        val campaignId: String,
        @ColumnInfo(name = "tag")
        val tag: String,
        @ColumnInfo(name = "created_at")
        val createdAt: OffsetDateTime,
        @ColumnInfo(name = "updated_at")
        val updatedAt: OffsetDateTime
) {
    /**
     * Replaces the data class's default string with an explicit one listing all five fields.
     */
    override fun toString(): String =
            "CouponFilterTagEntity(id=$id, campaignId=$campaignId, tag=$tag, createdAt=$createdAt, updatedAt=$updatedAt)"
}
