/*
 * Opens the alcohol-seller admin sign dialog over the reservation detail screen, first logging a
 * liquor management link tap.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationdetail

import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.presentation.scenes.velralix.common.VelraLixAlcoholSellerAdminSignFragment

internal class AdminSignDialogShower(private val fragment: VelraLixReservationDetailFragment) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // When the view model holds no sign value, no event is logged and no dialog is shown.
        fragment.viewModel.alcoholSellerSign.value?.let { sign ->
            fragment.logFirebaseEventWithBuilder(FirebaseAnalytics.Event.SELECT_CONTENT, { LiquorManageLinkEvent(this) })
            VelraLixAlcoholSellerAdminSignFragment.newInstance("sporder_reservation_detail", sign).show(fragment.parentFragmentManager, VelraLixAlcoholSellerAdminSignFragment.TAG)
        }
    }
}
