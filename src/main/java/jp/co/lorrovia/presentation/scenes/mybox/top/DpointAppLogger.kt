/*
 * Fills a Firebase Analytics parameter builder with the same fixed content-type and item-id values
 * on every call.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

object DpointAppLogger : ((ParametersBuilder) -> Unit) {
    override fun invoke(builder: ParametersBuilder) {
        builder.param(FirebaseAnalytics.Param.CONTENT_TYPE, "mybox_card")
        builder.param(FirebaseAnalytics.Param.ITEM_ID, "open_dpoint_app")
    }
}
