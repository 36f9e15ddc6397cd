/*
 * Shows one payment-method row in a Groupie list. The data binding gets the UI model, and Glide
 * loads the logo into the included layout only when the model has a URL.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation

import com.bumptech.glide.Glide
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.CartConfirmationBinding2 as ListItemVelraLixCartConfirmationPaymentMethodBinding
import com.xwray.groupie.databinding.BindableItem

class PaymentMethodItem(
        val uiModel: VelraLixCartConfirmationPaymentMethodUiModel) : BindableItem<ListItemVelraLixCartConfirmationPaymentMethodBinding>() {
    // Layout of this item
    override fun getLayout(): Int = R.layout.list_item_click_and_collect_cart_confirmation_payment_method

    // Binds the UI model and loads the payment logo if there is one
    override fun bind(viewBinding: ListItemVelraLixCartConfirmationPaymentMethodBinding, position: Int) {
        viewBinding.item = uiModel
        // For credit card the UI model's logoUrl is null, so no image load starts. A failed load
        // shows the no-image drawable instead.
        uiModel.logoUrl?.let { url ->
            Glide
                    .with(viewBinding.root.context)
                    .load(url)
                    .error(R.drawable.ic_logo_noimage)
                    .into(viewBinding.includedLayout.logoImage)
        }
    }
}
