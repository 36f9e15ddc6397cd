/*
 * Binds the cart footer row. It gives the UI model to the binding, and it routes a tap on the
 * summary text to onAlcoholWarningClicked and a tap on the checkout button to onSubmitClicked.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.CartBinding2
import com.xwray.groupie.databinding.BindableItem

/**
 * Passes the fixed id 6 to BindableItem. Because this is a data class, equality also compares both
 * lambdas, so items built with new lambda instances are not equal.
 */
data class VelraLixCartFooterBindableItem(
    val cartFooterUiModel: VelraLixCartFooterUiModel,
    val onAlcoholWarningClicked: (Unit) -> Unit,
    val onSubmitClicked: () -> Unit
) : BindableItem<CartBinding2>(6) {

    override fun getLayout() = R.layout.list_item_click_and_collect_cart_footer

    override fun bind(viewBinding: CartBinding2, position: Int) {
        viewBinding.cartViewModel = cartFooterUiModel
        // Listeners are set again on every bind, which replaces any set by an item that used this
        // view before.
        viewBinding.summaryBinding.textView.setOnClickListener { onAlcoholWarningClicked(Unit) }
        viewBinding.checkoutButton.setOnClickListener { onSubmitClicked() }
    }
}
