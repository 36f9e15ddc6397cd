/*
 * Fills the parameters for the line_link_release event with the same content_type and item_id
 * pairs that LineLinkAnalyticsLogger sets.
 */
package jp.co.lorrovia.presentation.scenes.settings

import com.google.firebase.analytics.ktx.ParametersBuilder

internal object LineReleaseAnalyticsLogger : (ParametersBuilder) -> Unit {
    override fun invoke(p1: ParametersBuilder) {
        p1.param("content_type", "line")
        p1.param("item_id", "native")
    }
}
