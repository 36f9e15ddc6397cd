/*
 * Room access to special_point_groups: clear every row, bulk-insert a list, and list all groups
 * for one campaign id.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface SpecialPointGroupDao {
    @Query("DELETE FROM special_point_groups")
    suspend fun deleteAll()

    @Insert
    suspend fun insertAll(groups: List<SpecialPointGroupEntity>)

    @Query("SELECT * FROM special_point_groups WHERE campaign_id = :campaignId")
    suspend fun findByCampaignId(campaignId: String): List<SpecialPointGroupEntity>?
}
