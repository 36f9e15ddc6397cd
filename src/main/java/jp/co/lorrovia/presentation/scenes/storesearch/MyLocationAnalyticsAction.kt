/*
 * Fills an analytics parameter builder with a fixed content type and item id for the store search
 * screen.
 */
package jp.co.lorrovia.presentation.scenes.storesearch

import com.google.firebase.analytics.ktx.ParametersBuilder

internal object MyLocationAnalyticsAction : (ParametersBuilder) -> Unit {
    override fun invoke(param: ParametersBuilder) {
        param.param("content_type", "searchstore")
        param.param("item_id", "mylocation_btn")
    }
}
