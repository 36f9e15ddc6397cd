package app.datasource2

import java.time.OffsetDateTime

/**
 * The lists are star-projected, so a list of any element type compiles here.
 */
interface ItemRepository {
    suspend fun saveSyncTime(syncTime: OffsetDateTime)

    suspend fun saveAll(items: ArrayList<*>)

    suspend fun removeAll(items: ArrayList<*>)

}
