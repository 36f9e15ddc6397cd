/*
 * Declares Room operations on mileage_campaigns. replaceAll runs delete and bulk insert in one
 * transaction, so both commit or roll back together.
 */
package jp.co.lorrovia.data.scenes.mileagecampaign.storage.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

/**
 * DAO for MileageCampaignContentEntity.
 */
@Dao
interface MileageCampaignDao {
    /**
     * Delete all entity.
     */
    @Query("DELETE FROM mileage_campaigns")
    suspend fun deleteAll()

    /**
     * Insert entity.
     */
    @Insert
    suspend fun insertAll(campaigns: List<MileageCampaignContentEntity>)

    /**
     * Replace all entity.
     */
    @Transaction
    suspend fun replaceAll(campaigns: List<MileageCampaignContentEntity>) {
        // Deleting first is required: inserting first would wipe the new rows.
        deleteAll()
        insertAll(campaigns)
    }
}
