/*
 * Declares Room access to the alerts table; replaceAll is marked @Transaction so that its
 * deleteAll and insertAll commit or roll back together.
 */
package jp.co.lorrovia.data.scenes.home.storage.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface AlertDao {

    @Insert
    suspend fun insertAll(alerts: List<AlertEntity>)

    @Query("SELECT * FROM alerts")
    suspend fun getAll(): List<AlertEntity>

    @Query("DELETE FROM alerts")
    suspend fun deleteAll()

    @Transaction
    suspend fun replaceAll(alerts: ArrayList<AlertEntity>) {
        deleteAll()
        insertAll(alerts)
    }
}
