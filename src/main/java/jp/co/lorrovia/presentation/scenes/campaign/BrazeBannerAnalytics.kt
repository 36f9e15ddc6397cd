/*
 * Fills a Firebase Analytics parameter block with a fixed content type and item id for a banner
 * event.
 */
package jp.co.lorrovia.presentation.scenes.campaign

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

internal object BrazeBannerAnalytics : Function1<ParametersBuilder, Unit> {
    override fun invoke(params: ParametersBuilder) {
        params.param(FirebaseAnalytics.Param.CONTENT_TYPE, "braze_banner")
        params.param(FirebaseAnalytics.Param.ITEM_ID, "campaign")
    }
}
