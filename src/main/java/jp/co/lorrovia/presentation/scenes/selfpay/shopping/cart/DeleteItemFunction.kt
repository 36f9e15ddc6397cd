package jp.co.lorrovia.presentation.scenes.selfpay.shopping.cart

import jp.co.lorrovia.domain.scenes.selfpay.entity.BasketItem

class DeleteItemFunction(
    private val fragment: SelfPayCartFragment
) : (BasketItem) -> Unit {
    override fun invoke(item: BasketItem) {
        // Delete callback for CartAdapter. Removal is left to scanItemViewModel.
        this.fragment.scanItemViewModel.registerItem(item)
    }
}
