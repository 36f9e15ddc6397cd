/*
 * Keeps the home screen's new products in new_products; replaceAll swaps the whole table for a new
 * list.
 */
package jp.co.lorrovia.data.scenes.home.storage.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

/**
 * 新商品へのDAO
 */
@Dao
interface NewProductDao {

    @Query("SELECT * FROM new_products")
    suspend fun getAll(): List<HomeNewProductEntity>

    @Query("DELETE FROM new_products")
    suspend fun deleteAll()

    @Insert
    suspend fun insert(items: List<HomeNewProductEntity>)

    @Transaction
    suspend fun replaceAll(items: ArrayList<HomeNewProductEntity>) {
        deleteAll()
        insert(items)
    }
}
