/*
 * Reads campaign detail rows from view_mileage_campaign_detail, either by one campaign id or by
 * fixed sets of campaign_type values.
 */
package jp.co.lorrovia.data.scenes.mileagecampaign.storage.room

import androidx.room.Dao
import androidx.room.Query

@Dao
interface MileageCampaignDetailDao {
    /**
     * Returns null when no row has that campaign_id.
     */
    @Query("SELECT * FROM view_mileage_campaign_detail WHERE campaign_id = :campaignId")
    suspend fun findByCampaignId(campaignId: String): MileageCampaignEntity?

    @Query("SELECT * FROM view_mileage_campaign_detail WHERE campaign_type IN (6, 11)")
    suspend fun findByTypeSixOrEleven(): List<MileageCampaignEntity>

    @Query("SELECT * FROM view_mileage_campaign_detail WHERE campaign_type IN (0)")
    suspend fun findByTypeZero(): List<MileageCampaignEntity>
}
