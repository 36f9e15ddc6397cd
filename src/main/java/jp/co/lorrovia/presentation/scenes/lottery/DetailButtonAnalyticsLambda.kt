/*
 * Fills the analytics parameters for a detail-button tap: item id detail_btn, content type
 * campaign_lottery.
 */
package jp.co.lorrovia.presentation.scenes.lottery

import com.google.firebase.analytics.ktx.ParametersBuilder

internal object DetailButtonAnalyticsLambda : (ParametersBuilder) -> Unit {
    override fun invoke(parametersBuilder: ParametersBuilder) {
        parametersBuilder.param("item_id", "detail_btn")
        parametersBuilder.param("content_type", "campaign_lottery")
    }
}
