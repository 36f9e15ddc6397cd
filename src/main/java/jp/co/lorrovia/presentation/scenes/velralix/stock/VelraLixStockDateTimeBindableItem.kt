/*
 * Groupie list row for one stock time slot, which hands its uiModel to the generated binding of
 * the date-time layout.
 */
package jp.co.lorrovia.presentation.scenes.velralix.stock

import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.StockItemBinding
import com.xwray.groupie.databinding.BindableItem

data class VelraLixStockDateTimeBindableItem(
    val uiModel: VelraLixStockDateTimeUiModel
) : BindableItem<StockItemBinding>(
    uiModel.hashCode().toLong()
) {

    override fun getLayout(): Int = R.layout.list_item_click_and_collect_stock_date_time

    override fun bind(viewBinding: StockItemBinding, position: Int) {
        viewBinding.stockItem = uiModel
    }
}
