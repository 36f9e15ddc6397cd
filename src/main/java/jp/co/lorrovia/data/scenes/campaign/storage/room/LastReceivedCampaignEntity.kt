/*
 * Room row for last_received_campaigns, kept to one row per campaign ID by the unique index on
 * campaign_id that the DAO's IGNORE insert relies on.
 */
package jp.co.lorrovia.data.scenes.campaign.storage.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

@Entity(
    tableName = "last_received_campaigns",
    indices = [
        Index(value = ["campaign_id"], unique = true)
    ]
)
data class LastReceivedCampaignEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") @JvmField val id: Int,
    @ColumnInfo(name = "campaign_id") @JvmField val campaignId: String,
    @ColumnInfo(name = "campaign_type") @JvmField val campaignType: Int?,
    @ColumnInfo(name = "disp_start_date") @JvmField val dispStartDate: String?,
    @ColumnInfo(name = "disp_end_date") @JvmField val dispEndDate: String?,
    @ColumnInfo(name = "created_at") @JvmField val createdAt: OffsetDateTime,
    @ColumnInfo(name = "updated_at") @JvmField val updatedAt: OffsetDateTime,
)
