package jp.co.lorrovia.presentation.scenes.velralix.common

import com.bumptech.glide.Glide
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.CartConfirmationBinding
import jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation.PaymentMethodUiModel

class VelraLixPaymentMethodBindableItem(
    val uiModel: PaymentMethodUiModel
) : com.xwray.groupie.databinding.BindableItem<CartConfirmationBinding>() {

    override fun getLayout(): Int = R.layout.list_item_click_and_collect_payment_method

    override fun bind(binding: CartConfirmationBinding, position: Int) {
        with(uiModel) {
            binding.viewModel = this
            // With a null logo URL no image load starts, and the logo view is left unchanged.
            logoUrl?.let {
                Glide.with(binding.root.context)
                    .load(it)
                    .g(R.drawable.ic_logo_noimage)
                    .into(binding.includedLayout.logoImage)
            }
        }
    }
}
