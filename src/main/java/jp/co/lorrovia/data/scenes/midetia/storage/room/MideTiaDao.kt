package jp.co.lorrovia.data.scenes.midetia.storage.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

/**
 * MideTia campaigns saved on the device.
 */
@Dao
interface MideTiaDao {

    @Insert
    suspend fun insertAll(campaigns: List<MideTiaCampaignEntity>)

    @Query("DELETE FROM midetia_campaigns")
    suspend fun deleteAll()

    /**
     * The delete and insert commit together.
     */
    @Transaction
    suspend fun replaceAll(campaigns: ArrayList<MideTiaCampaignEntity>) {
        deleteAll()
        insertAll(campaigns)
    }

    /**
     * Writes each campaign's stamp count and my page URL (the member's own reply) to the rows with
     * its kikaku_no.
     */
    @Transaction
    suspend fun updateAll(campaigns: ArrayList<MideTiaCampaignEntity>) {
        campaigns.forEach {
            updateStampCountAndUrl(it.stampCount, it.myPageUrl, it.kikakuNo)
        }
    }

    @Query("UPDATE midetia_campaigns SET stamp_count = :stampCount, mypage_url = :myPageUrl WHERE kikaku_no = :kikakuNo")
    suspend fun updateStampCountAndUrl(stampCount: Int?, myPageUrl: String?, kikakuNo: String)

    @Query("SELECT * FROM midetia_campaigns")
    suspend fun getAllCampaigns(): List<MideTiaCampaignEntity>
}
