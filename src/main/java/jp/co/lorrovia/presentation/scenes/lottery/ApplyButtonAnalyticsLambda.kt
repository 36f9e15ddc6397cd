/*
 * Fills the analytics parameters for an apply-button tap: item id apply_btn, content type
 * campaign_lottery.
 */
package jp.co.lorrovia.presentation.scenes.lottery

import com.google.firebase.analytics.ktx.ParametersBuilder

internal object ApplyButtonAnalyticsLambda : (ParametersBuilder) -> Unit {
    override fun invoke(parametersBuilder: ParametersBuilder) {
        parametersBuilder.param("item_id", "apply_btn")
        parametersBuilder.param("content_type", "campaign_lottery")
    }
}
