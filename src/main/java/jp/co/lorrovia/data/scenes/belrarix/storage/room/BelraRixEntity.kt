/*
 * Defines the row stored in event_coupons: one coupon per campaign, with optional display text and
 * image, an optional display window, and required creation and update times.
 */
package jp.co.lorrovia.data.scenes.belrarix.storage.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

/**
 * The unique index on campaign_id allows at most one row per campaign, so a second insert with the
 * same campaignId fails.
 */
@Entity(
    tableName = "event_coupons",
    indices = [
        Index(
            value = ["campaign_id"],
            unique = true,
        ),
    ],
)
/**
 * An id of 0 lets the database assign the key on insert. The OffsetDateTime fields are stored as
 * converted strings.
 */
data class BelraRixEntity(

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @JvmField val id: Int,

    @ColumnInfo(name = "campaign_id")
    @JvmField val campaignId: String,

    @ColumnInfo(name = "tag_text")
    @JvmField val tagText: String?,

    @ColumnInfo(name = "event_type")
    @JvmField val eventType: String?,

    @ColumnInfo(name = "coupon_name")
    @JvmField val couponName: String?,

    @ColumnInfo(name = "thumbnail_image")
    @JvmField val thumbnailImage: String?,

    @ColumnInfo(name = "coupon_explain")
    @JvmField val couponExplain: String?,

    @ColumnInfo(name = "display_start_at")
    @JvmField val displayStartAt: OffsetDateTime?,

    @ColumnInfo(name = "display_end_at")
    @JvmField val displayEndAt: OffsetDateTime?,

    @ColumnInfo(name = "notandum")
    @JvmField val notandum: String?,

    @ColumnInfo(name = "created_at")
    @JvmField val createdAt: OffsetDateTime,

    @ColumnInfo(name = "updated_at")
    @JvmField val updatedAt: OffsetDateTime,

) {
}
