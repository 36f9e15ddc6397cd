/*
 * Keeps Store values per campaign ID in an in-memory map alongside one saved timestamp, and both
 * are lost with the instance.
 */
package jp.co.lorrovia.data.scenes.belvetix.memory

import javax.inject.Inject
import app.analytics.Store
import sync.store.KeyValueStore

open class BelveTixMemoryCache @Inject constructor() : KeyValueStore {

    private val stocks = mutableMapOf<String, Store>()
    private var savedAt: Long = 0L

    final override fun find(campaignId: String): Store? {
        return stocks[campaignId]
    }

    final override fun clear() {
        stocks.clear()
    }

    final override fun put(
        campaignId: String,
        stampStock: Store
    ) {
        stocks[campaignId] = stampStock
    }

    final override fun getTimestamp(): Long = savedAt

    final override fun setTimestamp(timestamp: Long) {
        savedAt = timestamp
    }

    /**
     * This only zeroes the timestamp, so stored entries stay until clear, and clear in turn leaves
     * the timestamp alone.
     */
    final override fun reset() {
        savedAt = 0L
    }
}
