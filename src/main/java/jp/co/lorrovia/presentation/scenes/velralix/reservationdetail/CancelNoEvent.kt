/*
 * Fills Firebase parameters for choosing no in the cancel confirmation dialog; it uses the same
 * content type as CancelYesEvent and differs only by item id.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationdetail

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

internal object CancelNoEvent : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) {
        builder.param(FirebaseAnalytics.Param.CONTENT_TYPE, "sporder_dialog_cancel")
        builder.param(FirebaseAnalytics.Param.ITEM_ID, "no")
    }
}
