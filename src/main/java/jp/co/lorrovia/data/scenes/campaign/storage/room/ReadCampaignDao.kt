/*
 * Room access to read_campaigns: it records a campaign as read, looks it up by campaign ID, and
 * deletes rows whose display end date sorts before a given date string.
 */
package jp.co.lorrovia.data.scenes.campaign.storage.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

/**
 * insert uses Room's default ABORT strategy, so inserting an already stored campaign_id throws;
 * findByCampaignId returns null when nothing matches.
 */
@Dao
interface ReadCampaignDao {

    /**
     * 既読クーポンの登録
     */
    @Insert
    suspend fun insert(readCampaigns: ReadCampaignEntity)

    /**
     * 指定されたキャンペーンIDの既読クーポンを取得する
     *
     * @param campaignId 取得するキャンペーンID
     * @return 取得したキャンペーンのEntity値
     */
    @Query("SELECT * FROM read_campaigns WHERE campaign_id = :campaignId")
    suspend fun findByCampaignId(campaignId: String): ReadCampaignEntity?

    /**
     * 表示日時超過の既読クーポンの削除
     *
     * @param oldDate 削除対象の日付
     */
    @Query("DELETE FROM read_campaigns WHERE disp_end_date < :oldDate")
    suspend fun deleteExpired(oldDate: String)
}
