/*
 * Supplies the screen-name parameter for a screen-view event; showRegisterConfirm passes it to
 * logFirebaseEventWithBuilder.
 */
package jp.co.lorrovia.presentation.scenes.home

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

internal object SwitchPointCardAnalyticsParams : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) {
        builder.param(FirebaseAnalytics.Param.SCREEN_NAME, "home_dialog_switch_pointcard")
    }
}
