/*
 * Contract storing Store entries by string key, alongside one saved timestamp.
 */
package sync.store

import app.analytics.Store

interface KeyValueStore {

    fun find(key: String): Store?
    fun clear()
    fun put(key: String, value: Store)
    fun getTimestamp(): Long
    fun setTimestamp(timestamp: Long)
    fun reset()
}
