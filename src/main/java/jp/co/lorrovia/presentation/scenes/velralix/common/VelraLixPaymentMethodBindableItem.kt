/*
 * Groupie row for a payment method. It binds the model to the layout and loads the logo with
 * Glide. When the load fails, it shows a no-image drawable.
 */
package jp.co.lorrovia.presentation.scenes.velralix.common

import com.bumptech.glide.Glide
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.CartConfirmationBinding2
import jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation.VelraLixCartConfirmationPaymentMethodUiModel

class VelraLixPaymentMethodBindableItem(
    val uiModel: VelraLixCartConfirmationPaymentMethodUiModel
) : com.xwray.groupie.databinding.BindableItem<CartConfirmationBinding2>() {

    override fun getLayout(): Int = R.layout.list_item_click_and_collect_payment_method

    override fun bind(binding: CartConfirmationBinding2, position: Int) {
        with(uiModel) {
            // Inside with(uiModel), this is the model, so the layout gets the whole payment method
            // model.
            binding.item = this
            // With a null logo URL no image load starts, and the logo view is cleared.
            logoUrl?.let {
                Glide.with(binding.root.context)
                    .load(it)
                    .error(R.drawable.ic_logo_noimage)
                    .into(binding.includedLayout.logoImage)
            } ?: Glide.with(binding.root.context).clear(binding.includedLayout.logoImage)
        }
    }
}
