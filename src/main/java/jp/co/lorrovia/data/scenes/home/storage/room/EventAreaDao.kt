/*
 * Room DAO for the event_area_informations table. It inserts rows in bulk and returns the new row
 * ids in input order, reads every row, or deletes every row.
 */
package jp.co.lorrovia.data.scenes.home.storage.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface EventAreaDao {

    @Insert
    suspend fun insertAll(informations: ArrayList<EventAreaInformationEntity>): List<Long>

    @Query("SELECT * FROM event_area_informations")
    suspend fun getAll(): List<EventAreaInformationEntity>

    @Query("DELETE FROM event_area_informations")
    suspend fun deleteAll()
}
