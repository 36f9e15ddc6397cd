/*
 * Fills Firebase Analytics parameters with content type "tab_bar" and item id "tab_campaign", for
 * the campaign tab.
 */
package jp.co.lorrovia.presentation.scenes

import com.google.firebase.analytics.ktx.ParametersBuilder

internal object TabCampaignAnalyticsLambda : (ParametersBuilder) -> Unit {
    override fun invoke(param: ParametersBuilder) {
        param.param("content_type", "tab_bar")
        param.param("item_id", "tab_campaign")
    }
}
