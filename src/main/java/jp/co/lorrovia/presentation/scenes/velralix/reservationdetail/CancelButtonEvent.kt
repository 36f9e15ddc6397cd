/*
 * Fills Firebase parameters for a tap on the reservation detail cancel button; CancelDialogShower
 * logs it before it shows the confirmation dialog.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationdetail

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

internal object CancelButtonEvent : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) {
        builder.param(FirebaseAnalytics.Param.CONTENT_TYPE, "sporder_reservation_detail")
        builder.param(FirebaseAnalytics.Param.ITEM_ID, "cancel_btn")
    }
}
