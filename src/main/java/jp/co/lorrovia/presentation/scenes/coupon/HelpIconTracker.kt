/*
 * Fills analytics parameters for the coupon help icon, giving PushModuleHelper.addParams the
 * content_type and item_id values.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import com.google.firebase.analytics.ktx.ParametersBuilder
import jp.co.lorrovia.PushModuleHelper

internal class HelpIconTracker : (ParametersBuilder) -> Unit {

    companion object {
        /**
         * Holds no state, so one shared instance serves every event.
         */
        val instance = HelpIconTracker()
    }

    override fun invoke(params: ParametersBuilder) {
        PushModuleHelper.addParams(
            params,
            "content_type",
            "coupon",
            "item_id",
            "help_icon"
        )
    }

}
