package jp.co.lorrovia.presentation.scenes.lid.dpointcardselection

import androidx.databinding.ViewDataBinding
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.PlainBinding

/**
 * Dポイントカード選択リスト項目
 */
class LidDPointCardSelectionHeaderItem : o4.a_2<ViewDataBinding>(ListSection.Header.ordinal) {

    override fun l(): Int = R.layout.list_item_lid_d_point_card_selection_available_header

    /**
     * The cast only checks the binding type; this row binds no data.
     */
    override fun s(viewBinding: ViewDataBinding, position: Int) {
        viewBinding as PlainBinding
    }
}
