package jp.co.lorrovia.presentation.scenes.selfpay.shopping.cart

import jp.co.lorrovia.domain.scenes.selfpay.entity.BasketItem

class DeleteItemFunction(
    private val fragment: SelfPayCartFragment
) : (BasketItem) -> Unit {
    override fun invoke(item: BasketItem) {
        // Quantity-change callback for CartAdapter: stores the row's new count. The delete button
        // goes through ResetItemQuantityFunction.
        this.fragment.scanItemViewModel.registerItem(item)
    }
}
