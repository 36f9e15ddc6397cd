/*
 * Groupie list item that shows the cart's order amount by handing its UI model to the data-binding
 * layout it inflates.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import androidx.databinding.ViewDataBinding
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.CartBinding
import com.xwray.groupie.databinding.BindableItem

/**
 * 注文金額の表示をするためのアイテム。
 */
data class VelraLixCartAmountBindableItem(
    val amountUiModel: VelraLixCartAmountUiModel,
) : BindableItem<ViewDataBinding>(1) {
    override fun getLayout(): Int = R.layout.list_item_click_and_collect_cart_amount

    /**
     * The cast assumes the layout's generated binding is a CartBinding; any other binding type
     * throws ClassCastException here.
     */
    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        (viewBinding as CartBinding).apply {
            setCartViewModel(amountUiModel)
        }
    }
}
