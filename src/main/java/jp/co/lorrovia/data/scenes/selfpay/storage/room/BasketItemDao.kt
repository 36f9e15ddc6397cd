/*
 * Declares the Room queries for the basket_items table, where rows are matched by their jan_code
 * in encrypted form. setCount and incrementCount have default bodies: each reads the row with
 * findByJanCode, changes count and updatedAt on that object, and writes the whole row back with
 * update. If no row matches, they return without writing anything.
 */
package jp.co.lorrovia.data.scenes.selfpay.storage.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import java.time.OffsetDateTime
import jp.co.lorrovia.data.storage.room.EncryptedString
import jp.co.lorrovia.extensions.toEncryptedInt

@Dao
interface BasketItemDao {
    @Query("SELECT * FROM basket_items")
    suspend fun getAll(): List<BasketItemEntity>

    @Insert
    suspend fun insertAll(users: List<BasketItemEntity>)

    @Query("DELETE FROM basket_items")
    suspend fun deleteAll(): Int

    /**
     * The read and the write must not be split by another write; the implementation runs this body
     * inside withTransaction.
     */
    @Transaction
    suspend fun setCount(janCode: EncryptedString, count: Int) {
        val item = findByJanCode(janCode) ?: return

        item.count = count.toEncryptedInt()
        item.updatedAt = OffsetDateTime.now()
        update(item)
    }

    @Transaction
    suspend fun incrementCount(janCode: EncryptedString) {
        val item = findByJanCode(janCode) ?: return

        // Decrypts the count, adds one and wraps the result again; for example, a stored count of
        // 2 becomes 3.
        item.count = (item.count.getValue() + 1).toEncryptedInt()
        item.updatedAt = OffsetDateTime.now()
        update(item)
    }

    @Query("SELECT * FROM basket_items WHERE jan_code = :janCode")
    suspend fun findByJanCode(janCode: EncryptedString): BasketItemEntity?

    @Insert
    suspend fun insert(item: BasketItemEntity)

    @Update
    suspend fun update(item: BasketItemEntity)
}
