/*
 * Room access for pay_campaigns; insertAllTransactional replaces the whole table in one
 * transaction, so a failing insert also undoes the delete.
 */
package jp.co.lorrovia.data.scenes.mybox.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import java.util.ArrayList

@Dao
interface NortaRioDao {

    @Query("SELECT * FROM pay_campaigns")
    suspend fun getAll(): List<NortaRioInfoItemEntity>

    @Insert
    suspend fun insertAll(items: List<NortaRioInfoItemEntity>)

    @Query("DELETE FROM pay_campaigns")
    suspend fun deleteAll()

    @Transaction
    open suspend fun insertAllTransactional(items: ArrayList<NortaRioInfoItemEntity>) {
        // Clearing first keeps incoming rows from clashing with old ones on the unique pay_no
        // index.
        deleteAll()
        insertAll(items)
    }
}
