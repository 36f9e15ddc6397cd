package jp.co.lorrovia.presentation.scenes.velralix.cart

import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixBasketItem
import jp.co.lorrovia.utils.Event2
import kotlin.coroutines.cancellation.CancellationException

/**
 * Chooses updateItem when the item's count is below position, and addItem otherwise.
 */
internal suspend fun adjustBasketItemQuantity(
    basketItem: VelraLixBasketItem,
    position: Int,
    viewModel: VelraLixCartViewModel,
) {
    // Errors other than a cancellation are reported through the view model, not rethrown.
    runCatching {
        when (basketItem.count < position) {
            true -> viewModel.cartModel.updateItem(basketItem)
            false -> viewModel.cartModel.addItem(basketItem)
        }
    }.onFailure { e ->
        if (e is CancellationException) throw e
        // Re-emit the current basket so observers refresh.
        viewModel.basketItems.value = viewModel.basketItems.value
        viewModel.errorEvent.value = Event2(e as Exception)
    }
}
