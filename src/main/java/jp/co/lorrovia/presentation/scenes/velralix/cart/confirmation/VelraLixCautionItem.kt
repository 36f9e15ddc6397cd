/*
 * Groupie list item that binds a ConfirmationUiModel into the caution layout through data binding.
 * It forwards taps on the note view to the model's onLinkedTextClick callback.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation

import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.VelraLixCartConfirmationBinding

class VelraLixCautionItem(
    private val uiModel: ConfirmationUiModel
) : com.xwray.groupie.databinding.BindableItem<VelraLixCartConfirmationBinding>() {
    override fun bind(viewBinding: VelraLixCartConfirmationBinding, position: Int) {
        viewBinding.setCartConfirmationModel(uiModel)
        // The listener is set on every bind, which replaces any earlier listener when a recycled
        // view is bound again.
        viewBinding.note.setOnClickListener { uiModel.onLinkedTextClick() }
    }

    override fun getLayout() =
        R.layout.list_item_click_and_collect_cart_confirmation_caution
}
