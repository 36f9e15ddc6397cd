/*
 * Requests store reservations for the shop code while the loading flag is on, then reports the
 * outcome as one of three one-shot events: purchase on success, result for a point result error
 * body, error otherwise.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation

import app.error.ErrorBodyException
import clickcollect.PointResultBase
import jp.co.lorrovia.utils.Event
import kotlinx.coroutines.CoroutineScope

internal class SubmitOrderCoroutine(private val viewModel: VelraLixCartConfirmationViewModel, private val shopCode: String) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Set before the call and cleared at the end on both paths, since runCatching keeps any
        // failure from escaping.
        viewModel.isLoading.value = true
        val tempResult = runCatching { viewModel.stockModel.getStoreReservations(shopCode) }
        tempResult.onSuccess {
            viewModel.purchaseEvent.value = Event(Unit)
        }
        val throwable = tempResult.exceptionOrNull()
        throwable?.let { targetException ->
            // A point result error body gets its own event; any other failure is a plain error.
            val body = ((targetException as? ErrorBodyException)?.errorBody as? PointResultBase)
            if (body != null) {
                viewModel.resultEvent.value = Event(body)
            } else {
                viewModel.errorEvent.value = Event(targetException)
            }
        }
        viewModel.isLoading.value = false
    }
}
