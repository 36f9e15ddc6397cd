package torsavik

import androidx.databinding.ViewDataBinding
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.PlaceholderBinding3
import o4.a_2

object EmptyHistoryItem : a_2() {

    override fun l(): Int = R.layout.row_torsavik_history_empty

    /**
     * The cast only asserts the binding type; this row binds nothing.
     */
    override fun s(viewBinding: ViewDataBinding, position: Int) {
        viewBinding as PlaceholderBinding3
    }
}
