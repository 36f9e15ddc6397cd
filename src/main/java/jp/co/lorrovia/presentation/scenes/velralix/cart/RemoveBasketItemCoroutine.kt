package jp.co.lorrovia.presentation.scenes.velralix.cart

import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixBasketItem
import jp.co.lorrovia.utils.Event2
import kotlin.coroutines.cancellation.CancellationException

/**
 * Failures other than a cancellation never reach the caller; they are posted to the view model's
 * error event instead.
 */
internal suspend fun removeBasketItem(
    viewModel: VelraLixCartViewModel,
    basketItem: VelraLixBasketItem,
) {
    // If removal throws, the basket is left as the cart model has it.
    runCatching {
        viewModel.cartModel.removeItem(basketItem)
    }.onFailure { e ->
        if (e is CancellationException) throw e
        viewModel.errorEvent.value = Event2(e as Exception)
    }
}
