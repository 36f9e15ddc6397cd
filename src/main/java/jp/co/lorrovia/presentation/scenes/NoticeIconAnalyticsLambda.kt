/*
 * Fills Firebase Analytics parameters with content type "home_header" and item id "notice_icon",
 * for the header notice icon.
 */
package jp.co.lorrovia.presentation.scenes

import com.google.firebase.analytics.ktx.ParametersBuilder

internal object NoticeIconAnalyticsLambda : (ParametersBuilder) -> Unit {
    override fun invoke(param: ParametersBuilder) {
        param.param("content_type", "home_header")
        param.param("item_id", "notice_icon")
    }
}
