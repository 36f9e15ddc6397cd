/*
 * Fetches cart items and posts them as a navigation event; a null result or any non-cancellation
 * failure is posted as an error event instead.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import jp.co.lorrovia.utils.Event2
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun loadCartData(viewModel: VelraLixCartViewModel) {
    runCatching {
        viewModel.navigationEvent.value = Event2(viewModel.paymentModel.fetchCartItems() ?: throw IllegalStateException())
    }.onFailure { e ->
        if (e is CancellationException) throw e
        viewModel.errorEvent.value = Event2(e as Exception)
    }
}
