package jp.co.lorrovia.presentation.scenes.storesearch

import com.google.firebase.analytics.ktx.ParametersBuilder

/**
 * Parameters for the select_content event sent by the detailed search menu item.
 */
internal object DetailedStoreSearchAnalyticsAction : (ParametersBuilder) -> Unit {
    override fun invoke(param: ParametersBuilder) {
        param.param("content_type", "searchstore")
        param.param("item_id", "detailsearch_icon")
    }
}
