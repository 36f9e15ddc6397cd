package jp.co.lorrovia.presentation.scenes.mybox.barcode

import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ListItemMyBoxReducedTaxBinding
import listitem.DataBindingItem

/**
 * Shows a fixed layout, so bind has nothing to set.
 */
class MyBoxReducedTaxItem : DataBindingItem<ListItemMyBoxReducedTaxBinding>() {
    override fun getLayout(): Int = R.layout.list_item_my_box_reduced_tax

    override fun bind(viewBinding: ListItemMyBoxReducedTaxBinding, position: Int) = Unit
}
