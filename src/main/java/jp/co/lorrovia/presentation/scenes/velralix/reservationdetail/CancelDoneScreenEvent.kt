/*
 * Sets the screen name that RefundResultHandler logs as a screen view after it shows the
 * cancellation complete dialog.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationdetail

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

internal object CancelDoneScreenEvent : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) {
        builder.param(FirebaseAnalytics.Param.SCREEN_NAME, "sporder_dialog_cancel_done")
    }
}
