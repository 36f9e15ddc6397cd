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
) : o4.a_2<ViewDataBinding>(ListEmptyState.Empty.ordinal) {

    override fun l(): Int = R.layout.list_item_lid_d_point_card_selection_empty

    /**
     * The title text runs onCloseClicked and the action button runs onLinkClicked; both get the
     * root view as receiver.
     */
    override fun s(viewBinding: ViewDataBinding, position: Int) {
        viewBinding as TextButtonBinding
        viewBinding.actionButton.setOnClickListener { onLinkClicked(viewBinding.root) }
        viewBinding.titleText.setOnClickListener { onCloseClicked(viewBinding.root) }
    }

    companion object
}
