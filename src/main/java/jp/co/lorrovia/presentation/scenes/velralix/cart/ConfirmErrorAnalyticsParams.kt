/*
 * A reusable analytics parameter block that sets only the screen-name parameter, always to one
 * fixed string.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

internal object ConfirmErrorAnalyticsParams : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) = builder.run {
        param(FirebaseAnalytics.Param.SCREEN_NAME, "sporder_dialog_confirm_error")
    }
}
