/*
 * Fills a Firebase Analytics parameter builder with the tutorial content type and item id 4, which
 * TutorialPage4Fragment logs when its page is viewed.
 */
package jp.co.lorrovia.presentation.scenes.firsttime.tutorial

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

internal object TutorialPage4AnalyticsLambda : Function1<ParametersBuilder, Unit> {
    override fun invoke(builder: ParametersBuilder) {
        builder.param(FirebaseAnalytics.Param.CONTENT_TYPE, "start_tutorial")
        builder.param(FirebaseAnalytics.Param.ITEM_ID, "4")
    }
}
