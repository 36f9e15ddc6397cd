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
    val id: Int?,
    @ColumnInfo(name = "campaign_id")
    val campaignId: String,
    @ColumnInfo(name = "campaign_type")
    val campaignType: Int?,
    @ColumnInfo(name = "campaign_name")
    val campaignName: String?,
    @ColumnInfo(name = "thumbnail_url")
    val thumbnailUrl: String?,
    @ColumnInfo(name = "entry_start_date")
    val entryStartDate: String?,
    @ColumnInfo(name = "entry_end_date")
    val entryEndDate: String?,
    @ColumnInfo(name = "display_priority")
    val displayPriority: Long?,
    @ColumnInfo(name = "giftget_start_date")
    val giftgetStartDate: String?,
    @ColumnInfo(name = "giftget_end_date")
    val giftgetEndDate: String?,
    @ColumnInfo(name = "campaign_image_url")
    val campaignImageUrl: String?,
    @ColumnInfo(name = "campaign_explain")
    val campaignExplain: String?,
    @ColumnInfo(name = "detail_notice")
    val detailNotice: String?,
    @ColumnInfo(name = "detail_page_url")
    val detailPageUrl: String?,
    @ColumnInfo(name = "my_page_url")
    val myPageUrl: String?,
    @ColumnInfo(name = "created_at")
    val createdAt: OffsetDateTime,
    @ColumnInfo(name = "updated_at")
    val updatedAt: OffsetDateTime
)
