/*
 * Fills analytics event parameters with content type mybox_card and item id open_dpoint_app; one
 * shared object serves every call.
 */
package jp.co.lorrovia.presentation.scenes.mybox.barcode

import com.google.firebase.analytics.ktx.ParametersBuilder

internal object OpenDpointAppAnalyticsLambda : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) {
        builder.run {
            param("content_type", "mybox_card")
            param("item_id", "open_dpoint_app")
        }
    }
}
