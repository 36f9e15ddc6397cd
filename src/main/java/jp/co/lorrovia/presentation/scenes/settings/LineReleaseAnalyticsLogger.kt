package jp.co.lorrovia.presentation.scenes.settings

import com.google.firebase.analytics.ktx.ParametersBuilder
import jp.co.lorrovia.PushModuleHelper

/**
 * Parameters for the line_link_release event, with the same values as the link logger.
 */
internal object LineReleaseAnalyticsLogger : (ParametersBuilder) -> Unit {
    override fun invoke(p1: ParametersBuilder) {
        PushModuleHelper.putParams(p1, "\$this\$sendFirebaseAnalyticsEvent", "content_type", "line", "item_id", "native")
    }
}
