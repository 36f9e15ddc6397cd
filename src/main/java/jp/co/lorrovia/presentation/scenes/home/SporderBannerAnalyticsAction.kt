/*
 * Adds a fixed home_sporder content type and sporder_bnr item id; as an object, it is a single
 * shared, stateless instance.
 */
package jp.co.lorrovia.presentation.scenes.home

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

internal object SporderBannerAnalyticsAction : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) {
        builder.param(FirebaseAnalytics.Param.CONTENT_TYPE, "home_sporder")
        builder.param(FirebaseAnalytics.Param.ITEM_ID, "sporder_bnr")
    }
}
