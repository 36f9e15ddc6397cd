/*
 * Room row for one point group inside a campaign, which also serves as a CouponSelection. The
 * interface's coupon fields read the group's thumbnail URL, name and notice, and the selection
 * state comes from matching CouponStatus records on both ids.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import app.coupon.state.CouponSelection
import app.coupon.state.CouponStatus
import java.time.OffsetDateTime

/**
 * Because of the unique pair index, inserting two rows with the same campaign and group id fails
 * under Room's default abort strategy.
 */
@Entity(
    tableName = "special_point_groups",
    indices = [Index(value = ["campaign_id", "group_id"], unique = true)]
)
data class SpecialPointGroupEntity(
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    @JvmField val id: Int?,
    @ColumnInfo(name = "campaign_id")
    @JvmField var campaignId: String,
    @ColumnInfo(name = "group_id")
    override val groupId: String,
    @ColumnInfo(name = "get_point_group")
    @JvmField val getPointGroup: Int,
    @ColumnInfo(name = "group_thumbnail_url")
    @JvmField val groupThumbnailUrl: String?,
    @ColumnInfo(name = "group_name")
    @JvmField val groupName: String?,
    @ColumnInfo(name = "group_notice")
    @JvmField val groupNotice: String?,
    @ColumnInfo(name = "created_at")
    @JvmField val createdAt: OffsetDateTime,
    @ColumnInfo(name = "updated_at")
    @JvmField val updatedAt: OffsetDateTime
): CouponSelection {
    override val couponCode: String?
        get() = groupThumbnailUrl

    override val couponName: String?
        get() = groupName

    override val couponType: String?
        get() = groupNotice

    /**
     * True only when some status has this campaign id and group id and has isGot set. An empty
     * list gives false, and a matching status with isGot false does not count.
     */
    override fun isAllSelected(groupStates: List<CouponStatus>): Boolean {
        return groupStates.any {
            it.campaignId == campaignId && it.groupId == groupId && it.isGot
        }
    }

    override fun toString(): String =
        "BonusPointGroupItemEntity(id=$id, campaignId=$campaignId, groupId=$groupId, " +
            "getPointGroup=$getPointGroup, groupThumbnailUrl=$groupThumbnailUrl, groupName=$groupName, " +
            "groupNotice=$groupNotice, createdAt=$createdAt, updatedAt=$updatedAt)"
}
