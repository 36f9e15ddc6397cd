package jp.co.lorrovia.presentation.scenes.selfpay.shopping.cart

import jp.co.lorrovia.domain.scenes.selfpay.entity.BasketItem

class ResetItemQuantityFunction(
    private val fragment: SelfPayCartFragment
) : (BasketItem) -> Unit {
    override fun invoke(item: BasketItem) {
        fragment.logFirebaseEventWithBuilder("select_content", DeleteAnalyticsHandler)
        // The item is changed in place before saveBasketItems, so any list holding this instance
        // already sees count 0.
        item.count = 0
        this.fragment.scanItemViewModel.saveBasketItems()
    }
}
