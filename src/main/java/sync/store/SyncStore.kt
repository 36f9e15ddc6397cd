package sync.store

import app.analytics.BaseLogger
import app.config2.IntervalInfoParams

/**
 * Contract for sync bookkeeping: adding, removing and updating IntervalInfoParams entries, token
 * and retry count getter-setter pairs, and suspend loading, saving and syncing of BaseLogger
 * items.
 */
interface SyncStore {

    /**
     * The Boolean reports whether the entry was accepted.
     */
    fun tryAdd(info: IntervalInfoParams): Boolean
    fun remove(info: IntervalInfoParams)
    fun update(info: IntervalInfoParams)
    fun isEnabled(): Boolean
    fun clear()
    fun flush()
    fun getToken(): String
    suspend fun getLastSyncTime(): Long?
    suspend fun loadAll(): List<BaseLogger>?
    fun getRetryCount(): Int
    fun setToken(token: String)
    suspend fun syncPending()
    suspend fun saveItem(item: BaseLogger)
    fun setRetryCount(count: Int)
}
