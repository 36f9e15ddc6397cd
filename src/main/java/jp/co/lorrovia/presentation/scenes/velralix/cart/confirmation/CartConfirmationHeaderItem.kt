package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation

import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ListItemVelraLixCartConfirmationHeaderBinding
import com.xwray.groupie.databinding.BindableItem

/**
 * Fixed header row of the confirmation list. It holds no state, so every instance renders the
 * same.
 */
class CartConfirmationHeaderItem : BindableItem<ListItemVelraLixCartConfirmationHeaderBinding>() {
    // Layout of this item
    override fun getLayout(): Int = R.layout.list_item_click_and_collect_cart_confirmation_header

    // The header layout is static, so there is nothing to bind
    override fun bind(viewBinding: ListItemVelraLixCartConfirmationHeaderBinding, position: Int) = Unit
}
