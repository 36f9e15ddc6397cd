/*
 * Room data access for stored lottery history rows: bulk insert, delete all, read all, and a
 * replace-all that deletes and then inserts inside one transaction, so readers never see a
 * half-replaced table.
 */
package jp.co.lorrovia.data.scenes.torsavik.storage.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface LotteryHistoryDao {
    @Insert
    suspend fun insertAllHistories(list: List<TorsaVikHistoryEntity>)

    @Query("DELETE FROM torsavik_lottery_histories")
    suspend fun deleteAllHistories()

    @Query("SELECT * FROM torsavik_lottery_histories")
    suspend fun getAllHistories(): List<TorsaVikHistoryEntity>

    // Replaces every stored history with the given list.
    @Transaction
    suspend fun insertAllHistoriesInTransaction(list: ArrayList<TorsaVikHistoryEntity>) {
        deleteAllHistories()
        insertAllHistories(list)
    }
}
