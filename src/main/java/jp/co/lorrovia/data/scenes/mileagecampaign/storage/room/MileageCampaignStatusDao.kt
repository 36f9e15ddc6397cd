/*
 * Room queries for mileage campaign status rows: lookup by campaign id, single-row update, and
 * replacing the whole table at once.
 */
package jp.co.lorrovia.data.scenes.mileagecampaign.storage.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface MileageCampaignStatusDao {
    /**
     * Matches the row by its primary key id, so the entity passed in needs the id read back from
     * the table.
     */
    @Update
    suspend fun update(status: MileageCampaignStatusEntity)

    @Query("SELECT * FROM mileage_campaigns_statuses WHERE campaign_id = :campaignId")
    suspend fun findByCampaignId(campaignId: String): MileageCampaignStatusEntity?

    @Insert
    suspend fun insertAll(list: List<MileageCampaignStatusEntity>)

    @Query("DELETE FROM mileage_campaigns_statuses")
    suspend fun deleteAll()

    @Query("SELECT id FROM mileage_campaigns_statuses WHERE campaign_id = :campaignId")
    suspend fun findIdByCampaignId(campaignId: String): Int?

    @Transaction
    suspend fun replaceAll(list: List<MileageCampaignStatusEntity>) {
        // Runs in the same transaction as the insert, so a failed insert also rolls back this
        // delete.
        deleteAll()
        insertAll(list)
    }
}
