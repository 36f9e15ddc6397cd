/*
 * Fills the analytics parameters for the line_link_complete event with content_type line and
 * item_id native.
 */
package jp.co.lorrovia.presentation.scenes.settings

import com.google.firebase.analytics.ktx.ParametersBuilder

internal object LineLinkAnalyticsLogger : (ParametersBuilder) -> Unit {
    override fun invoke(p1: ParametersBuilder) {
        p1.param("content_type", "line")
        p1.param("item_id", "native")
    }
}
