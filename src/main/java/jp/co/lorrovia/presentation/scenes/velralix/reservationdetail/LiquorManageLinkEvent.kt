/*
 * Fills Firebase parameters for a tap on the liquor management link; AdminSignDialogShower logs it
 * just before it opens the admin sign dialog.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationdetail

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

internal object LiquorManageLinkEvent : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) {
        builder.param(FirebaseAnalytics.Param.CONTENT_TYPE, "sporder_reservation_detail")
        builder.param(FirebaseAnalytics.Param.ITEM_ID, "liquor_manage_link")
    }
}
