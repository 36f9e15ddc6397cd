/*
 * Fills analytics parameters for a store selection: a fixed content type, plus the chosen store's
 * id as item_id.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.checkin

import com.google.firebase.analytics.ktx.ParametersBuilder

internal class StoreSelectAnalyticsAction(private val storeId: String) : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) {
        builder.param("content_type", "campaign_belvetix_selectstore")
        builder.param("item_id", storeId)
    }
}
