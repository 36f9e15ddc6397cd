/*
 * Fills analytics event parameters, tagging the event as card content with the fixed item id set
 * below.
 */
package jp.co.lorrovia.presentation.scenes.home

import com.google.firebase.analytics.ktx.ParametersBuilder

internal object CalbeZaAnalyticsLambda : (ParametersBuilder) -> Unit {
    override fun invoke(params: ParametersBuilder) {
        params.param("content_type", "card")
        params.param("item_id", "au_pay_btn")
    }
}
