/*
 * Wraps a bonus point UI model as a list row and hands the model to the binding on each bind.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import com.xwray.groupie.databinding.BindableItem
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.CartSummaryBinding

/**
 * The item id is the constant 2, so every instance of this row shares that id.
 */
data class VelraLixCartBonusPointBindableItem(val uiModel: VelraLixCartBonusPointUiModel): BindableItem<CartSummaryBinding>(2) {
    override fun getLayout(): Int = R.layout.list_item_click_and_collect_cart_bonus_point
    override fun bind(binding: CartSummaryBinding, position: Int) {
        binding.setViewModel(uiModel)
    }
}
