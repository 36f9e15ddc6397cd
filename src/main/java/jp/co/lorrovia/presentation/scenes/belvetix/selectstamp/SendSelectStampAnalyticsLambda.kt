/*
 * Fills an analytics parameter builder with a fixed content type and item id for the select-stamp
 * button.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.selectstamp

import com.google.firebase.analytics.ktx.ParametersBuilder

internal object SendSelectStampAnalyticsLambda : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) {
        builder.param("content_type", "campaign_belvetix_selectstamp")
        builder.param("item_id", "selectstamp_btn")
    }
}
