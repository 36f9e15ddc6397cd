/*
 * Fills a Firebase Analytics parameter builder with content_type braze_banner and item_id home
 * through PushModuleHelper.
 */
package jp.co.lorrovia.presentation.scenes.home

import com.google.firebase.analytics.ktx.ParametersBuilder
import jp.co.lorrovia.PushModuleHelper

object TrackBrazeBannerHomeClick : (ParametersBuilder) -> Unit {

    override fun invoke(builder: ParametersBuilder) {
        PushModuleHelper.addParams(builder, "content_type", "braze_banner",
                "item_id", "home")
    }
}
