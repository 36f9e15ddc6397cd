/*
 * Fills the parameter block for the switch-dialog screen-view event that
 * ShowSwitchPointCardDialogLambda logs.
 */
package jp.co.lorrovia.presentation.scenes.home

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

/**
 * スクリーンビュー送信用パラメータ
 */
internal object SwitchDialogAnalyticsParams : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) {
        // This single parameter is the whole payload, naming the screen as "home_dialog_switch".
        builder.param(FirebaseAnalytics.Param.SCREEN_NAME, "home_dialog_switch")
    }
}
