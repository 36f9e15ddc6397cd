/*
 * Sets the view model's loading flag, suspends until the detail for the given history is loaded,
 * then clears the flag.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationdetail

import clickcollect.PointCardInfo

internal class ReservationDetailLoader(
    private val viewModel: VelraLixReservationDetailViewModel,
    private val history: PointCardInfo
) {

    suspend fun load() {
        viewModel.isInLoading.value = true
        viewModel.loadReserveDetail(history)
        viewModel.isInLoading.value = false
    }
}
