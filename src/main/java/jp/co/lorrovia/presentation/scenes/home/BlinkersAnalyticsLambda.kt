/*
 * Fills analytics event parameters, tagging a tap as card content with the blinkers_btn item id.
 */
package jp.co.lorrovia.presentation.scenes.home

import com.google.firebase.analytics.ktx.ParametersBuilder

internal object BlinkersAnalyticsLambda : (ParametersBuilder) -> Unit {
    override fun invoke(params: ParametersBuilder) {
        params.param("content_type", "card")
        params.param("item_id", "blinkers_btn")
    }
}
