/*
 * Fires the view model's close event each time it is invoked, through triggerEvent on
 * closeEventSource.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationdetail

import jp.co.lorrovia.utils.triggerEvent

internal class UtilityCallAction(private val viewModel: VelraLixReservationDetailViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.closeEventSource.triggerEvent()
    }
}
