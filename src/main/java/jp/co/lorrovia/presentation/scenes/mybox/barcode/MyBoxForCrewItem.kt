/*
 * A static list row: it inflates a fixed layout and its bind does nothing, so every instance shows
 * the same content.
 */
package jp.co.lorrovia.presentation.scenes.mybox.barcode

import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.SimpleBinding
import com.xwray.groupie.databinding.BindableItem

class MyBoxForCrewItem : BindableItem<SimpleBinding>() {
    override fun getLayout(): Int = R.layout.list_item_my_box_for_crew

    override fun bind(viewBinding: SimpleBinding, position: Int) = Unit
}
