/*
 * Fills a Firebase Analytics parameter builder with a fixed content type and the order history
 * icon's item id, and exposes one shared instance.
 */
package jp.co.lorrovia.presentation.scenes.velralix.top

import com.google.firebase.analytics.ktx.ParametersBuilder

internal class SporderHistoryAnalyticsLambda : (ParametersBuilder) -> Unit {
    override fun invoke(it: ParametersBuilder) {
        it.param("content_type", "sporder_top")
        it.param("item_id", "sporder_history_icon")
    }

    companion object {
        val instance = SporderHistoryAnalyticsLambda()
    }
}
