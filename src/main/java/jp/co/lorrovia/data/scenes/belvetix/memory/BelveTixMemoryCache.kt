package jp.co.lorrovia.data.scenes.belvetix.memory

import app.analytics.StampStock
import app.di.Inject
import app.analytics.Store

open class BelveTixMemoryCache @Inject constructor() : Store {

    private val stocks = mutableMapOf<String, StampStock>()
    private var savedAt: Long = 0L

    final override fun find(campaignId: String): StampStock? {
        return stocks[campaignId]
    }

    final override fun clear() {
        stocks.clear()
    }

    final override fun put(
        campaignId: String,
        stampStock: StampStock
    ) {
        stocks[campaignId] = stampStock
    }

    final override fun getTimestamp(): Long = savedAt

    final override fun setTimestamp(timestamp: Long) {
        savedAt = timestamp
    }

    final override fun reset() {
        savedAt = 0L
    }
}
