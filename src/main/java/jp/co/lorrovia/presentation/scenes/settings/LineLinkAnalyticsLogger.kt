package jp.co.lorrovia.presentation.scenes.settings

import com.google.firebase.analytics.ktx.ParametersBuilder
import jp.co.lorrovia.PushModuleHelper

/**
 * Parameter builder for the line_link_complete event.
 */
internal object LineLinkAnalyticsLogger : (ParametersBuilder) -> Unit {
    override fun invoke(p1: ParametersBuilder) {
        PushModuleHelper.putParams(p1, "\$this\$sendFirebaseAnalyticsEvent", "content_type", "line", "item_id", "native")
    }
}
