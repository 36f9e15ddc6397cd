/*
 * One shared placeholder row for an empty history list, which inflates row_torsavik_history_empty
 * and sets no data on it.
 */
package torsavik

import androidx.databinding.ViewDataBinding
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.PlaceholderBinding3
import com.xwray.groupie.databinding.BindableItem

object EmptyHistoryItem : BindableItem<ViewDataBinding>() {

    override fun getLayout(): Int = R.layout.row_torsavik_history_empty

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        viewBinding as PlaceholderBinding3
    }
}
