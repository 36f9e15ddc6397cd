/*
 * Stores one status row per campaign, enforced by the unique campaign_id index, so inserting a
 * second row with the same campaign id fails.
 */
package jp.co.lorrovia.data.scenes.mileagecampaign.storage.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import java.time.OffsetDateTime

@Entity(
    tableName = "mileage_campaigns_statuses",
    indices = [Index(value = ["campaign_id"], unique = true)]
)
/**
 * A null id lets Room generate one on insert; rows passed to update need their stored id.
 */
data class MileageCampaignStatusEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id") @JvmField val id: Int?,
    @ColumnInfo(name = "campaign_id") @JvmField val campaignId: String,
    @ColumnInfo(name = "entry_status") @JvmField val entryStatus: String?,
    @ColumnInfo(name = "get_stamp") @JvmField val getStamp: Long?,
    @ColumnInfo(name = "created_at") @JvmField val createdAt: OffsetDateTime,
    @ColumnInfo(name = "updated_at") @JvmField val updatedAt: OffsetDateTime
)
