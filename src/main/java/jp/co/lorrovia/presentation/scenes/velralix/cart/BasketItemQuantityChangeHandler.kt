/*
 * Reacts to a new quantity for one basket item by launching adjustBasketItemQuantity in a
 * coroutine on the view model.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixBasketItem
import kotlinx.coroutines.launch

internal class BasketItemQuantityChangeHandler(private val model: VelraLixCartViewModel, private val item: VelraLixBasketItem) :
    Function1<Int, Unit> {
    override fun invoke(value: Int) {
        // Skips the launch when the value equals the item's current count, so picking the same
        // quantity again does nothing.
        if (item.count != value) {
            model.launch { adjustBasketItemQuantity(item, value, model) }
        }
    }
}
