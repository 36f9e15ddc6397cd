/*
 * Static header list item whose id is the Header ordinal, 0, and which binds no data.
 */
package jp.co.lorrovia.presentation.scenes.lid.dpointcardselection

import androidx.databinding.ViewDataBinding
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.PlainBinding

/**
 * Dポイントカード選択リスト項目
 */
class LidDPointCardSelectionHeaderItem : com.xwray.groupie.databinding.BindableItem<ViewDataBinding>(ListSection.Header.ordinal.toLong()) {

    override fun getLayout(): Int = R.layout.list_item_lid_d_point_card_selection_available_header

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        // Only the binding type is checked; nothing is set, so the header shows fixed layout
        // content.
        viewBinding as PlainBinding
    }
}
