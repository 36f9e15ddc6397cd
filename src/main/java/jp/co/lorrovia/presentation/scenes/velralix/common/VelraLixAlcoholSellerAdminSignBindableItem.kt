/*
 * Groupie list row that shows one header and text pair of the seller admin sign and opts into
 * DividerItemDecoration2.DividedItem.
 */
package jp.co.lorrovia.presentation.scenes.velralix.common

import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.VelraLixCommonBinding2
import jp.co.lorrovia.presentation.view.DividerItemDecoration2

/**
 * The stable id is the model's hash code; the model is a data class, so rows with equal header and
 * text get the same id.
 */
data class VelraLixAlcoholSellerAdminSignBindableItem(
    val uiModel: VelraLixAlcoholUiItemModel
) : com.xwray.groupie.databinding.BindableItem<VelraLixCommonBinding2>(uiModel.hashCode().toLong()), DividerItemDecoration2.DividedItem {
    override fun getLayout(): Int = R.layout.list_item_alcohol_seller_admin_sign
    override fun bind(binding: VelraLixCommonBinding2, position: Int) {
        binding.uiModel = uiModel
    }
}
