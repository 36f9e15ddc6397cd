/*
 * Fills analytics parameters for a tap on the point notice link in a my-box card, using one shared
 * object.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top

import com.google.firebase.analytics.ktx.ParametersBuilder

internal object PointNoticeAnalyticsLambda : (ParametersBuilder) -> Unit {
    override fun invoke(p: ParametersBuilder) {
        p.param("content_type", "mybox_card")
        p.param("item_id", "point_notice_link")
    }
}
