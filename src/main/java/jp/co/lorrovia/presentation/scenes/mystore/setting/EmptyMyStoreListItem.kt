/*
 * A list row that inflates a fixed empty layout and binds no data to it; implementing DividedItem
 * lets DividerItemDecoration2 treat it as divided.
 */
package jp.co.lorrovia.presentation.scenes.mystore.setting

import androidx.databinding.ViewDataBinding
import com.xwray.groupie.databinding.BindableItem
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.SingleTextBinding2
import jp.co.lorrovia.presentation.view.DividerItemDecoration2.DividedItem

class EmptyMyStoreListItem : BindableItem<ViewDataBinding>(),
    DividedItem {

    override fun getLayout(): Int = R.layout.list_item_my_store_setting_empty

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        // The cast binds nothing; it only throws ClassCastException if the layout yields a binding
        // other than SingleTextBinding2.
        viewBinding as SingleTextBinding2
    }
}
