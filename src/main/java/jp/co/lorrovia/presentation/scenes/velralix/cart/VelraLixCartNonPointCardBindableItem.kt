/*
 * Binds one cart UiModel into the non point card layout through data binding. As a data class,
 * items compare by uiModel.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import androidx.databinding.ViewDataBinding
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.VelraLixCartBinding

/**
 * The fixed id 2 gives every instance the same Groupie identity.
 */
data class VelraLixCartNonPointCardBindableItem(private val uiModel: VelraLixCartNonPointCardUiModel) : com.xwray.groupie.databinding.BindableItem<ViewDataBinding>(2) {

    override fun getLayout(): Int = R.layout.list_item_click_and_collect_cart_non_point_card

    override fun bind(binding: ViewDataBinding, position: Int) {
        // Throws ClassCastException if the binding passed in is not a VelraLixCartBinding.
        val viewBinding = binding as VelraLixCartBinding

        viewBinding.cartUiModel = uiModel
    }
}
