/*
 * Declares Room access to special_point_state_groups, with one-shot and observable reads of all
 * rows and lookups by campaign alone or by campaign plus group.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface SpecialPointStateGroupDao {

    /**
     * getAll reads once, while observeAll below re-emits whenever the table changes.
     */
    @Query("SELECT * FROM special_point_state_groups")
    suspend fun getAll(): List<SpecialPointStateGroupEntity>?

    @Query("SELECT * FROM special_point_state_groups")
    fun observeAll(): LiveData<List<SpecialPointStateGroupEntity>>

    @Query("SELECT * FROM special_point_state_groups WHERE campaign_id = :campaignId")
    suspend fun getByCampaignId(campaignId: String): List<SpecialPointStateGroupEntity>

    /**
     * The unique (campaign_id, group_id) index allows at most one match; when there is none, the
     * result is null.
     */
    @Query("SELECT * FROM special_point_state_groups WHERE campaign_id = :campaignId AND group_id = :groupId")
    suspend fun findByCampaignAndGroup(campaignId: String, groupId: String): SpecialPointStateGroupEntity?

    @Update
    suspend fun update(entity: SpecialPointStateGroupEntity)

    /**
     * A duplicate campaign and group pair violates that index and aborts the insert.
     */
    @Insert
    suspend fun insertAll(groupStates: List<SpecialPointStateGroupEntity>)

    @Query("DELETE FROM special_point_state_groups")
    suspend fun deleteAll()
}
