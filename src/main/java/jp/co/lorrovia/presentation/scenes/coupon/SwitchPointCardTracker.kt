/*
 * Supplies the screen name logged when the coupon screen asks the user to register a missing point
 * card.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import com.google.firebase.analytics.ktx.ParametersBuilder

internal class SwitchPointCardTracker : (ParametersBuilder) -> Unit {

    companion object {
        /**
         * Holds no state, so one shared instance is reused.
         */
        val instance = SwitchPointCardTracker()
    }

    override fun invoke(params: ParametersBuilder) {
        params.param("screen_name", "coupon_dialog_switch_pointcard")
    }

}
