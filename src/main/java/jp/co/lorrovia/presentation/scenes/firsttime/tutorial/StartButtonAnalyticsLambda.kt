/*
 * Fills a Firebase Analytics parameter builder with a fixed content type and item id that mark a
 * tap on the tutorial's start button.
 */
package jp.co.lorrovia.presentation.scenes.firsttime.tutorial

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

internal object StartButtonAnalyticsLambda : Function1<ParametersBuilder, Unit> {
    override fun invoke(builder: ParametersBuilder) {
        builder.param(FirebaseAnalytics.Param.CONTENT_TYPE, "start_tutorial")
        builder.param(FirebaseAnalytics.Param.ITEM_ID, "start_btn")
    }
}
