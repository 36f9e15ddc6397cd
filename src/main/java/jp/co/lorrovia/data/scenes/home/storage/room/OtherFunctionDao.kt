/*
 * Room DAO for the other_functions table: read all rows, delete all, batch insert, and an atomic
 * delete-then-insert replace.
 */
package jp.co.lorrovia.data.scenes.home.storage.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

/**
 * その他の機能へのDAO
 */
@Dao
interface OtherFunctionDao {

    @Query("SELECT * FROM other_functions")
    suspend fun getAll(): List<OtherFunctionEntity>

    @Query("DELETE FROM other_functions")
    suspend fun deleteAll()

    @Insert
    suspend fun insertAll(items: List<OtherFunctionEntity>)

    /**
     * deleteAll and then insertAll run in one transaction. An empty list leaves the table empty,
     * and a failed insert restores the old rows.
     */
    @Transaction
    suspend fun replaceAll(items: ArrayList<OtherFunctionEntity>) {
        deleteAll()
        insertAll(items)
    }
}
