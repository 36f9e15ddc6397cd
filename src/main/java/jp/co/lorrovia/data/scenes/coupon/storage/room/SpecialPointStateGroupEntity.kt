/*
 * Stores one entry state per campaign and group and exposes it as a CouponStatus, deriving the
 * status values from the raw entry_status text.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import app.coupon.state.CouponStatus
import java.time.OffsetDateTime

@Entity(
    tableName = "special_point_state_groups",
    indices = [Index("campaign_id", "group_id", unique = true)]
)
/**
 * A null id lets SQLite assign the key on insert.
 */
data class SpecialPointStateGroupEntity(

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Int?,

    @ColumnInfo(name = "campaign_id")
    override var campaignId: String,

    @ColumnInfo(name = "group_id")
    override val groupId: String,

    @ColumnInfo(name = "entry_status")
    val entryStatus: String?,

    @ColumnInfo(name = "created_at")
    val createdAt: OffsetDateTime,

    @ColumnInfo(name = "updated_at")
    val updatedAt: OffsetDateTime

) : CouponStatus {

    /**
     * True only for exactly "1"; null or any other code gives false.
     */
    override val isGot: Boolean
        get() = "1" == entryStatus

    /**
     * Returns the raw entry_status code unchanged, or null when it is unset.
     */
    override val name: String? get() = entryStatus

    override fun toString(): String =
        "BonusPointGroupStateItemEntity(id=$id, campaignId=$campaignId, groupId=$groupId, entryStatus=$entryStatus, createdAt=$createdAt, updatedAt=$updatedAt)"

}
