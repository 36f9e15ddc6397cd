package jp.co.lorrovia.presentation.scenes.velralix.cart

import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixBasketItem
import kotlinx.coroutines.launch

internal class BasketItemQuantityChangeHandler(private val model: VelraLixCartViewModel, private val item: VelraLixBasketItem) :
    Function1<Int, Unit> {
    override fun invoke(value: Int) {
        val m = this.model
        val i = this.item
        // Skips the update when the chosen count equals the current one, e.g. 2 to 2.
        if (i.count != value) {
            m.launch { adjustBasketItemQuantity(i, value, m) }
        }
    }
}
