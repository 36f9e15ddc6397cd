/*
 * Declares Room access to the topics table: read all rows, bulk insert, clear, and replaceAll,
 * which clears and refills the table as one transaction.
 */
package jp.co.lorrovia.data.scenes.topics.storage.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

/**
 * トピックスDAO
 */
@Dao
interface TopicsDao {
    @Query("SELECT * FROM topics")
    suspend fun getAll(): List<TopicsEntity>

    @Insert
    suspend fun insertAll(items: List<TopicsEntity>)

    @Query("DELETE FROM topics")
    suspend fun deleteAll()

    /**
     * Deletes every stored topic and inserts the given ones.
     */
    @Transaction
    suspend fun replaceAll(item: ArrayList<TopicsEntity>) {
        deleteAll()
        // Runs only after the delete, so an empty list leaves the table empty.
        insertAll(item)
    }
}
