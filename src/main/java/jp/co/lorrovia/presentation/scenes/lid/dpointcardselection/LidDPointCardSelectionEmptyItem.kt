/*
 * List item shown when no card is registered. It puts two click callbacks onto its button and
 * title text, and uses the Empty ordinal (0) as its item id.
 */
package jp.co.lorrovia.presentation.scenes.lid.dpointcardselection

import android.view.View
import androidx.databinding.ViewDataBinding
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.TextButtonBinding

/**
 * カードが未登録の場合のリスト項目
 */
class LidDPointCardSelectionEmptyItem(
    val onLinkClicked: View.() -> Unit,
    val onCloseClicked: View.() -> Unit,
) : com.xwray.groupie.databinding.BindableItem<ViewDataBinding>(ListEmptyState.Empty.ordinal.toLong()) {

    override fun getLayout(): Int = R.layout.list_item_lid_d_point_card_selection_empty

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        // The layout must inflate to TextButtonBinding; any other binding type throws
        // ClassCastException here.
        viewBinding as TextButtonBinding
        // Each callback runs with the item's root view as its receiver, not the clicked child
        // view.
        viewBinding.actionButton.setOnClickListener { onLinkClicked(viewBinding.root) }
        // Tapping the title text runs the close callback, so the title acts as a close control.
        viewBinding.titleText.setOnClickListener { onCloseClicked(viewBinding.root) }
    }

    companion object
}
