/*
 * Removes one basket item. It first stores a removal-info value in paymentTypeSelection, built
 * from the order's groupId and title and the cart's shopName, then launches removeBasketItem.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import jp.co.lorrovia.domain.scenes.velralix.cart.entity.VelraLixBasketItem
import kotlinx.coroutines.launch

internal class BasketItemSelectAction(private val model: VelraLixCartViewModel, private val item: VelraLixBasketItem) :
    Function0<Unit> {
    override fun invoke() {
        val model = this.model
        val reserveModel = model.reserveModel
        // getOrder() is read twice. productId, seatClass and place are each null when there is no
        // order or no cart state.
        val productId = reserveModel.getOrder()?.groupId
        val seatClass = reserveModel.getOrder()?.title
        val place = model.cartModel.cartState.value?.shopName
        val item = this.item
        // Assigned before the removal coroutine is launched.
        model.paymentTypeSelection.value = VelraLixCartConfirmationRemoveFromBasketInfo(item, productId, seatClass, place)
        model.launch { removeBasketItem(model, item) }
    }
}
