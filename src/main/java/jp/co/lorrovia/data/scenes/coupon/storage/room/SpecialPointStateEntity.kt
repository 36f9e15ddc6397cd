/*
 * Room row holding one campaign's point-award state, exposed through CouponTerm. isUsed, useCount
 * and validUntil read the status, awarded-point and award-date columns.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import app.coupon.state.CouponTerm
import java.time.OffsetDateTime

/**
 * Only one row per campaign_id may exist, so a second insert for the same campaign fails with
 * Room's default abort.
 */
@Entity(
    tableName = "special_point_states",
    indices = [Index(value = ["campaign_id"], unique = true)]
)
data class SpecialPointStateEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @JvmField val id: Int?,
    @ColumnInfo(name = "campaign_id")
    override val campaignId: String,
    @ColumnInfo(name = "get_point_status")
    @JvmField val getPointStatus: String?,
    @ColumnInfo(name = "got_point")
    @JvmField val gotPoint: Int?,
    @ColumnInfo(name = "get_point_date")
    @JvmField val getPointDate: OffsetDateTime?,
    @ColumnInfo(name = "created_at")
    @JvmField val createdAt: OffsetDateTime,
    @ColumnInfo(name = "updated_at")
    @JvmField val updatedAt: OffsetDateTime
): CouponTerm {

    /**
     * The literal is on the left, so a null status gives false instead of throwing. Only the exact
     * string "9" counts.
     */
    override val isUsed: Boolean
        get() = "9" == getPointStatus

    override val useCount: Int?
        get() = gotPoint

    override val validUntil: OffsetDateTime?
        get() = getPointDate

    override fun toString(): String =
        "BonusPointStateItemEntity(id=$id, campaignId=$campaignId, getPointStatus=$getPointStatus, " +
            "gotPoint=$gotPoint, getPointDate=$getPointDate, createdAt=$createdAt, updatedAt=$updatedAt)"
}
