/*
 * Reads all, deletes all and inserts a list of event_area_item_images rows. No method here joins a
 * delete and an insert in one transaction.
 */
package jp.co.lorrovia.data.scenes.home.storage.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

/**
 * イベントエリアの商品画像へのDAO
 */
@Dao
interface EventAreaItemImageDao {

    @Query("SELECT * FROM event_area_item_images")
    suspend fun getAll(): List<EventAreaItemImageEntity>

    @Query("DELETE FROM event_area_item_images")
    suspend fun deleteAll()

    @Insert
    suspend fun insert(items: List<EventAreaItemImageEntity>)
}
