/*
 * Defines the row shape of the view_mileage_campaign_detail view, which the DAO's queries read.
 * The view joins each mileage campaign with its matching status rows. Because the join is a LEFT
 * OUTER JOIN, a campaign with no status row still appears, with entry_status and get_stamp as
 * NULL.
 */
package jp.co.lorrovia.data.scenes.mileagecampaign.storage.room

import androidx.room.ColumnInfo
import androidx.room.DatabaseView
import java.time.OffsetDateTime

@DatabaseView(
    viewName = "view_mileage_campaign_detail",
    value = "SELECT mileage_campaigns.* , mileage_campaigns_statuses.entry_status, mileage_campaigns_statuses.get_stamp FROM mileage_campaigns LEFT OUTER JOIN mileage_campaigns_statuses ON mileage_campaigns_statuses.campaign_id = mileage_campaigns.campaign_id",
)
/**
 * campaignId, createdAt and updatedAt are the only non-null fields; the DAO enforces the two
 * timestamps with !! after parsing, so a row missing either one fails the query.
 */
data class MileageCampaignEntity(
    @ColumnInfo("id")
    val id: Int?,

    @ColumnInfo("campaign_id")
    val campaignId: String,

    @ColumnInfo("campaign_type")
    val campaignType: Int?,

    @ColumnInfo("campaign_name")
    val campaignName: String?,

    @ColumnInfo("thumbnail_url")
    val thumbnailUrl: String?,

    @ColumnInfo("entry_start_date")
    val entryStartDate: String?,

    @ColumnInfo("entry_end_date")
    val entryEndDate: String?,

    @ColumnInfo("display_priority")
    val displayPriority: Long?,

    @ColumnInfo("giftget_start_date")
    val giftgetStartDate: String?,

    @ColumnInfo("giftget_end_date")
    val giftgetEndDate: String?,

    @ColumnInfo("campaign_image_url")
    val campaignImageUrl: String?,

    @ColumnInfo("campaign_explain")
    val campaignExplain: String?,

    @ColumnInfo("detail_notice")
    val detailNotice: String?,

    @ColumnInfo("detail_page_url")
    val detailPageUrl: String?,

    @ColumnInfo("my_page_url")
    val myPageUrl: String?,

    @ColumnInfo("created_at")
    val createdAt: OffsetDateTime,

    @ColumnInfo("updated_at")
    val updatedAt: OffsetDateTime,

    @ColumnInfo("entry_status")
    val entryStatus: String?,

    @ColumnInfo("get_stamp")
    val getStamp: Long?
)
