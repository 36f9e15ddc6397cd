package jp.co.lorrovia.data.scenes.mileagecampaign.storage.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

/**
 * Room entity for the mileage_campaigns table.
 */
@Entity(tableName = "mileage_campaigns", indices = [Index("campaign_id", unique = true)])
data class MileageCampaignContentEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @JvmField val id: Int?,
    @ColumnInfo(name = "campaign_id")
    @JvmField val campaignId: String,
    @ColumnInfo(name = "campaign_type")
    @JvmField val campaignType: Int?,
    @ColumnInfo(name = "campaign_name")
    @JvmField val campaignName: String?,
    @ColumnInfo(name = "thumbnail_url")
    @JvmField val thumbnailUrl: String?,
    @ColumnInfo(name = "entry_start_date")
    @JvmField val entryStartDate: String?,
    @ColumnInfo(name = "entry_end_date")
    @JvmField val entryEndDate: String?,
    @ColumnInfo(name = "display_priority")
    @JvmField val displayPriority: Long?,
    @ColumnInfo(name = "giftget_start_date")
    @JvmField val giftgetStartDate: String?,
    @ColumnInfo(name = "giftget_end_date")
    @JvmField val giftgetEndDate: String?,
    @ColumnInfo(name = "campaign_image_url")
    @JvmField val campaignImageUrl: String?,
    @ColumnInfo(name = "campaign_explain")
    @JvmField val campaignExplain: String?,
    @ColumnInfo(name = "detail_notice")
    @JvmField val detailNotice: String?,
    @ColumnInfo(name = "detail_page_url")
    @JvmField val detailPageUrl: String?,
    @ColumnInfo(name = "my_page_url")
    @JvmField val myPageUrl: String?,
    @ColumnInfo(name = "created_at")
    @JvmField val createdAt: OffsetDateTime,
    @ColumnInfo(name = "updated_at")
    @JvmField val updatedAt: OffsetDateTime
)
