/*
 * Adds content_type card and item_id login_btn to a Firebase Analytics parameter builder via
 * PushModuleHelper.
 */
package jp.co.lorrovia.presentation.scenes.home

import com.google.firebase.analytics.ktx.ParametersBuilder
import jp.co.lorrovia.PushModuleHelper

object TrackLoginClick : (ParametersBuilder) -> Unit {

    override fun invoke(builder: ParametersBuilder) {
        PushModuleHelper.addParams(builder, "content_type", "card",
                "item_id", "login_btn")
    }
}
