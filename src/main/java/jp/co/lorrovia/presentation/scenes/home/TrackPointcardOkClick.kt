/*
 * Fills a Firebase Analytics builder with content_type home_dialog_switch_pointcard and item_id
 * pointcard_ok_btn through PushModuleHelper.
 */
package jp.co.lorrovia.presentation.scenes.home

import com.google.firebase.analytics.ktx.ParametersBuilder
import jp.co.lorrovia.PushModuleHelper

object TrackPointcardOkClick : (ParametersBuilder) -> Unit {

    override fun invoke(builder: ParametersBuilder) {
        PushModuleHelper.addParams(builder, "content_type",
                "home_dialog_switch_pointcard", "item_id", "pointcard_ok_btn")
    }
}
