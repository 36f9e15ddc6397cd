/*
 * A cart row with a fixed layout and no data to bind.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import com.xwray.groupie.databinding.BindableItem
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.RootLayoutBinding

class VelraLixCartAmountZeroYenBindableItem: BindableItem<RootLayoutBinding>() {
    override fun getLayout(): Int = R.layout.list_item_click_and_collect_cart_amount_zero_yen
    /**
     * Binding does nothing, so the layout alone supplies what the row shows.
     */
    override fun bind(binding: RootLayoutBinding, position: Int) = Unit
}
