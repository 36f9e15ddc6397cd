/*
 * Declares storage operations for Notice items, together with a NoticePriority metadata value,
 * IntervalInfoParams entries and per-id sync times.
 */
package app.items.repo

import app.config2.IntervalInfoParams
import app.model2.Notice
import app.model2.NoticePriority
import java.time.OffsetDateTime

interface ItemDao {
    suspend fun getAllItems(): List<Notice>

    suspend fun getPendingItems(): List<Notice>

    fun getMetadata(): NoticePriority

    suspend fun getLatestItem(): Notice?

    suspend fun getFirstItem(): Notice?

    suspend fun getExpiredItems(): List<Notice>

    suspend fun deleteItemsByIds(ids: List<String>)

    /** Deletes the stored bonus point notices (those without a message id). */
    suspend fun deleteExpired()

    fun clearAll()

    /**
     * Takes an ArrayList, as insertBatch does, while insertItems accepts any List.
     */
    suspend fun replaceItems(items: ArrayList<Notice>)

    suspend fun insertItems(items: List<Notice>)

    fun insertEntry(entity: IntervalInfoParams)

    fun hasEntry(entity: IntervalInfoParams): Boolean

    fun removeEntry(entity: IntervalInfoParams)

    suspend fun updateItem(item: Notice)

    /**
     * Returns a nullable time, so callers must handle an id with no stored time.
     */
    fun getSyncTime(id: String): OffsetDateTime?

    fun setSyncTime(id: String, syncTime: OffsetDateTime)

    fun getString(value: Int): String

    fun setMetadata(metadata: NoticePriority)

    suspend fun countItems(): Int

    suspend fun insertBatch(items: ArrayList<Notice>)

    /**
     * Runs the suspending block and hands back its result of type R; which other calls share the
     * transaction is left to the implementation.
     */
    suspend fun <R> transactionWith(block: suspend () -> R): R
}
