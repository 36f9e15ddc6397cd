/*
 * Room row for read_campaigns, with the same columns as last_received_campaigns and a unique index
 * that keeps at most one row per campaign ID.
 */
package jp.co.lorrovia.data.scenes.campaign.storage.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

@Entity(
    tableName = "read_campaigns",
    indices = [Index(value = ["campaign_id"], unique = true)]
)
/**
 * Room assigns id when it is 0 on insert; disp_end_date is text compared with < in deleteExpired,
 * so all dates must use one sortable format, and rows with a null end date are never purged.
 */
data class ReadCampaignEntity(
    /**
     * ID
     */
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") @JvmField val id: Int,
    /**
     * キャンペーンID
     */
    @ColumnInfo(name = "campaign_id") @JvmField val campaignId: String,
    /**
     * クーポン種別
     */
    @ColumnInfo(name = "campaign_type") @JvmField val campaignType: Int?,
    /**
     * クーポン表示開始日
     */
    @ColumnInfo(name = "disp_start_date") @JvmField val dispStartDate: String?,
    /**
     * クーポン表示終了日
     */
    @ColumnInfo(name = "disp_end_date") @JvmField val dispEndDate: String?,
    /**
     * 作成日時
     */
    @ColumnInfo(name = "created_at") @JvmField val createdAt: OffsetDateTime,
    /**
     * 更新日時
     */
    @ColumnInfo(name = "updated_at") @JvmField val updatedAt: OffsetDateTime,
)
