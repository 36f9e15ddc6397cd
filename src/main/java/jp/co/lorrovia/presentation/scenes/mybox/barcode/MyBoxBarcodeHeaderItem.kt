package jp.co.lorrovia.presentation.scenes.mybox.barcode

import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.EmptyLayoutBinding2
import com.xwray.groupie.databinding.BindableItem

/**
 * The header binds nothing, so rebinding it at any position leaves the row unchanged.
 */
class MyBoxBarcodeHeaderItem : BindableItem<EmptyLayoutBinding2>() {
    // The header has nothing to bind
    override fun bind(viewBinding: EmptyLayoutBinding2, position: Int) {}

    // Layout resource of this item
    override fun getLayout(): Int {
        return R.layout.list_item_my_box_barcode_header
    }
}
