/*
 * Room data access for the last_received_campaigns table: it bulk-inserts received campaigns while
 * skipping IDs already stored, checks that every given campaign ID is present, and deletes rows
 * whose display end date has passed.
 */
package jp.co.lorrovia.data.scenes.campaign.storage.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

/**
 * Because campaign_id has a unique index, insertAll with IGNORE skips any entity whose ID is
 * already stored or repeated in the list; deleteExpired compares dates as text and never removes
 * rows with a null end date.
 */
@Dao
interface LastReceivedCampaignDao {

    /**
     * 受信キャンペーンを一括登録する（既に存在するキャンペーンIDは無視する）
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(entities: ArrayList<LastReceivedCampaignEntity>)

    /**
     * すべての受信クーポンが存在するかを確認する
     */
    @Transaction
    suspend fun allCampaignsExist(campaignIds: ArrayList<String>): Boolean {
        // All lookups run in one transaction; the loop stops at the first missing ID, and an empty
        // list returns true.
        for (campaignId in campaignIds) {
            val existingCampaign = existsByCampaignId(campaignId)
            if (!existingCampaign) {
                return false
            }
        }
        return true
    }

    /**
     * 表示日時超過のクーポンの削除
     *
     * @param oldDate 削除対象の日付
     */
    @Query("DELETE FROM last_received_campaigns WHERE disp_end_date < :oldDate")
    suspend fun deleteExpired(oldDate: String)

    /**
     * 指定されたキャンペーンIDが存在するか確認する
     *
     * @param campaignId 確認するキャンペーンID
     * @return 存在する場合はtrue、存在しない場合はfalse
     */
    @Query("SELECT EXISTS(SELECT * FROM last_received_campaigns WHERE campaign_id = :campaignId)")
    suspend fun existsByCampaignId(campaignId: String): Boolean
}
