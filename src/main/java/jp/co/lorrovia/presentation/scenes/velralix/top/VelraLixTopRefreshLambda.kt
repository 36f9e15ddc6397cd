/*
 * Refreshes the top screen's view model state in a coroutine. It sets loading, clears the model's
 * error, then fetches product groups, the reservation list, the introduction and an optional toast
 * in that order. Any failure except one in the reservation list fetch ends the chain, stores the
 * error, empties reservations and posts an error event. Afterwards the refresh event fires and
 * loading is cleared.
 */
package jp.co.lorrovia.presentation.scenes.velralix.top

import clickcollect.VelraLixProductGroups
import jp.co.lorrovia.utils.Event
import jp.co.lorrovia.utils.triggerEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

internal class VelraLixTopRefreshLambda(
    private val viewModel: VelraLixTopViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.isLoading.value = true
        // The error is cleared first so an earlier failure does not remain once this refresh
        // succeeds.
        viewModel.reserveModel.setError(null)
        runCatching {
            viewModel.reservations.value = viewModel.reserveModel.fetchProductGroups()
            // A failure here is ignored so the remaining data is still loaded
            runCatching {
                viewModel.reservationList.value = viewModel.reserveModel.fetchReservationList()
            }.onFailure { if (it is CancellationException) throw it }
            viewModel.introduction.value = viewModel.reserveModel.fetchIntroduction()
            if (viewModel.reserveModel.hasToastMessage()) {
                viewModel.toastMessage.value = Event(viewModel.reserveModel.fetchToastMessage())
            }
        }.onFailure { e ->
            if (e is CancellationException) throw e
            viewModel.reserveModel.setError(e)
            // Empty groups replace whatever was loaded before, so earlier data is not shown next
            // to the error.
            viewModel.reservations.value = VelraLixProductGroups(emptyList(), emptyList())
            viewModel.errorEvent.value = Event(e as Exception)
        }

        viewModel.refreshEvent.triggerEvent()
        viewModel.isLoading.value = false
    }
}
