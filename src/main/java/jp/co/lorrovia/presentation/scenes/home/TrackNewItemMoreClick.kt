/*
 * Fills the analytics builder with content_type newitem and item_id more_btn by way of
 * PushModuleHelper.
 */
package jp.co.lorrovia.presentation.scenes.home

import com.google.firebase.analytics.ktx.ParametersBuilder
import jp.co.lorrovia.PushModuleHelper

object TrackNewItemMoreClick : (ParametersBuilder) -> Unit {

    override fun invoke(builder: ParametersBuilder) {
        PushModuleHelper.addParams(builder, "content_type", "newitem",
                "item_id", "more_btn")
    }
}
