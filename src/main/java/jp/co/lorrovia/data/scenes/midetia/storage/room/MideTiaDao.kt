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
     * Writes each campaign's stamp count and detail page URL to the rows with its kikaku_name.
     */
    @Transaction
    suspend fun updateAll(campaigns: ArrayList<MideTiaCampaignEntity>) {
        campaigns.forEach {
            updateStampCountAndUrl(it.kikakuName, it.stampCount, it.detailPageUrl)
        }
    }

    @Query("UPDATE midetia_campaigns SET stamp_count = :stampCount, detail_page_url = :detailPageUrl WHERE kikaku_name = :kikakuName")
    suspend fun updateStampCountAndUrl(kikakuName: String?, stampCount: Int?, detailPageUrl: String?)

    @Query("SELECT * FROM midetia_campaigns")
    suspend fun getAllCampaigns(): List<MideTiaCampaignEntity>
}
