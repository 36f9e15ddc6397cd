package jp.co.lorrovia.presentation.scenes.mybox.top.list

import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ListItemNoMyBoxBinding
import o4.a_2

/**
 * Empty-state row. Every instance shares the single SpacerKey id.
 */
class NoMyBoxItem(
    private val onAddItemClick: (Boolean) -> Unit
): a_2<ListItemNoMyBoxBinding>(MyBoxItemKey.SpacerKey.instance.id) {

    override fun l(): Int = R.layout.list_item_no_my_box

    override fun s(viewBinding: ListItemNoMyBoxBinding, position: Int) {
        // The button always passes true.
        viewBinding.button.setOnClickListener { onAddItemClick(true) }
    }
}
