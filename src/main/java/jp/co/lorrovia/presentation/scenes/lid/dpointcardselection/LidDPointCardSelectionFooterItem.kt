/*
 * Footer list item with one filled button that reports a use click; its item id is the Footer
 * ordinal, 2.
 */
package jp.co.lorrovia.presentation.scenes.lid.dpointcardselection

import android.view.View
import androidx.databinding.ViewDataBinding
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.FilledButtonBinding

/**
 * Dポイントカード選択リスト項目
 */
class LidDPointCardSelectionFooterItem(
    val onUseClicked: View.() -> Unit
) : com.xwray.groupie.databinding.BindableItem<ViewDataBinding>(ListSection.Footer.ordinal.toLong()) {

    override fun getLayout(): Int = R.layout.list_item_lid_d_point_card_selection_available_footer

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        // The footer layout must inflate to FilledButtonBinding, or this cast throws
        // ClassCastException.
        viewBinding as FilledButtonBinding
        // The handler gets the item's root view as receiver, the same way the other items do.
        viewBinding.button.setOnClickListener { onUseClicked(viewBinding.root) }
    }

    companion object
}
