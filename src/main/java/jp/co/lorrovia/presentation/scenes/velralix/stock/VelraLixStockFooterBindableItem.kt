/*
 * Groupie list row for the stock footer, which hands its uiModel to the footer layout binding; its
 * id comes from the model's data class hash.
 */
package jp.co.lorrovia.presentation.scenes.velralix.stock

import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.StockBinding
import com.xwray.groupie.databinding.BindableItem

data class VelraLixStockFooterBindableItem(
    val uiModel: VelraLixStockFooterUiModel
) : BindableItem<StockBinding>(
    uiModel.hashCode().toLong()
) {

    override fun getLayout(): Int = R.layout.list_item_click_and_collect_stock_footer

    override fun bind(viewBinding: StockBinding, position: Int) {
        viewBinding.viewModel = uiModel
    }
}
