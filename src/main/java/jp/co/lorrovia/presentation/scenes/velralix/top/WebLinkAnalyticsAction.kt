/*
 * Fills the analytics parameters for the top screen's web-link button with a content type and an
 * item id; OpenWebLinkAction passes it when logging select-content events.
 */
package jp.co.lorrovia.presentation.scenes.velralix.top

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

object WebLinkAnalyticsAction : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) {
        builder.param(
            FirebaseAnalytics.Param.CONTENT_TYPE,
            "sporder_top",
        )
        builder.param(
            FirebaseAnalytics.Param.ITEM_ID,
            "weblink_btn",
        )
    }
}
