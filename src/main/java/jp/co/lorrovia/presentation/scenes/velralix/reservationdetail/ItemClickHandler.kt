/*
 * Loads the reservation detail for a clicked point card by starting ReservationDetailLoader in the
 * view model's scope, so the work ends when the view model is cleared.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationdetail

import androidx.lifecycle.viewModelScope
import clickcollect.PointCardInfo
import kotlinx.coroutines.launch

internal class ItemClickHandler(private val viewModel: VelraLixReservationDetailViewModel) : (PointCardInfo) -> Unit {
    override fun invoke(clickedItem: PointCardInfo) {
        viewModel.viewModelScope.launch { ReservationDetailLoader(viewModel, clickedItem).load() }
    }
}
