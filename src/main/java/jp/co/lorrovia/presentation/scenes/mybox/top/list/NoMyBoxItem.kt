/*
 * Single-button row for the list_item_no_my_box layout; its id is the fixed SpacerKey id, so every
 * instance shares it, and each tap calls onAddItemClick with true.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top.list

import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.LinerButtonBinding2
import com.xwray.groupie.databinding.BindableItem

class NoMyBoxItem(
    internal val onAddItemClick: (Boolean) -> Unit
): BindableItem<LinerButtonBinding2>(MyBoxItemKey.SpacerKey.id) {

    override fun getLayout(): Int = R.layout.list_item_no_my_box

    override fun bind(viewBinding: LinerButtonBinding2, position: Int) {
        viewBinding.button.setOnClickListener { onAddItemClick(true) }
    }
}
