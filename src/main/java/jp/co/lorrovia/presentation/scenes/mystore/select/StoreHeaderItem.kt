/*
 * Header row of the store list, whose layout needs no data.
 */
package jp.co.lorrovia.presentation.scenes.mystore.select

import androidx.databinding.ViewDataBinding
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.BareBinding
import com.xwray.groupie.databinding.BindableItem

class StoreHeaderItem() : BindableItem<ViewDataBinding>() {
    override fun getLayout(): Int = R.layout.list_item_my_store_select_header

    override fun bind(
        binding: ViewDataBinding,
        position: Int,
    ) {
        // The header has no data to bind
        val viewBinding: BareBinding = binding as BareBinding
    }

}
