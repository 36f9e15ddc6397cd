/*
 * Fills a Firebase Analytics parameter builder for a home_sporder selection, using the item id and
 * index supplied by the caller.
 */
package jp.co.lorrovia.presentation.scenes.home

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

internal class SporderAnalyticsParams(
    val itemId: String,
    val index: String,
) : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) {
        builder.run {
            param(FirebaseAnalytics.Param.CONTENT_TYPE, "home_sporder")
            param(FirebaseAnalytics.Param.ITEM_ID, itemId)
            param("index", index)
        }
    }
}
