/*
 * Adds fixed Firebase Analytics parameters: content_type set to lid and item_id set to none.
 */
package jp.co.lorrovia.presentation.scenes.lid

import com.google.firebase.analytics.ktx.ParametersBuilder

internal object AnalyticsLidParamsInitializer : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) {
        builder.param("content_type", "lid")
        builder.param("item_id", "none")
    }
}
