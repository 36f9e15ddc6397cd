/*
 * A static list row that inflates a fixed layout; bind is a no-op, so the row carries no data and
 * looks identical at every position.
 */
package jp.co.lorrovia.presentation.scenes.mybox.barcode

import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ConstraintRootBinding2
import com.xwray.groupie.databinding.BindableItem

class MyBoxReducedTaxItem : BindableItem<ConstraintRootBinding2>() {
    override fun getLayout(): Int = R.layout.list_item_my_box_reduced_tax

    override fun bind(viewBinding: ConstraintRootBinding2, position: Int) = Unit
}
