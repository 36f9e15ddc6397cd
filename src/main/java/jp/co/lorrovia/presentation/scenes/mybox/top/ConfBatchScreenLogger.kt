/*
 * Fills a Firebase Analytics parameter builder with a fixed screen name; CouponIssueDialog passes
 * it when logging screen views.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

object ConfBatchScreenLogger : ((ParametersBuilder) -> Unit) {
    override fun invoke(builder: ParametersBuilder) {
        builder.param(FirebaseAnalytics.Param.SCREEN_NAME, "mybox_confbatch")
    }
}
