/*
 * Groupie list item for the confirm button row. Binding attaches a click listener that calls the
 * supplied onSubmitClicked callback, and binds no data into the layout.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation

import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.FilledButtonLayoutBinding

class VelraLixConfirmButtonItem(
    private val onSubmitClicked: () -> Unit
) : com.xwray.groupie.databinding.BindableItem<FilledButtonLayoutBinding>() {
    override fun bind(viewBinding: FilledButtonLayoutBinding, position: Int) {
        viewBinding.button.setOnClickListener { onSubmitClicked() }
    }

    override fun getLayout() =
        R.layout.list_item_click_and_collect_cart_confirmation_confirm_btn
}
