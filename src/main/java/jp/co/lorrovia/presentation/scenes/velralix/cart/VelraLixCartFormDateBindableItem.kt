/*
 * Groupie list item that shows one selectable date. It styles the date and day-of-week texts from
 * the ui model and sends row clicks to onClicked through a CartClickListener of kind 0. Its id,
 * equality and hash all come from uiModel alone, so onClicked plays no part in diffing.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import androidx.core.widget.TextViewCompat
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.CartItemBinding

/**
 * BindableItem to show date form
 *
 * @property uiModel [VelraLixCartFormDateUiModel]
 * @property onClicked invoked when the item is clicked
 *
 */
class VelraLixCartFormDateBindableItem(
    val uiModel: VelraLixCartFormDateUiModel,
    val onClicked: () -> Unit
) : BindableItem<CartItemBinding>(uiModel.hashCode().toLong()) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as VelraLixCartFormDateBindableItem
        if (uiModel != other.uiModel) return false
        return true
    }

    override fun hashCode(): Int {
        return uiModel.hashCode()
    }

    /**
     * Every change yields a non-null payload, so Groupie treats an update as a payload change of
     * the same item.
     */
    override fun getChangePayload(newItem: Item<*>): Any? = true

    override fun getLayout(): Int {
        return R.layout.list_item_click_and_collect_cart_form_date
    }

    override fun bind(binding: CartItemBinding, position: Int) = with(binding) {
        TextViewCompat.setTextAppearance(binding.titleText, uiModel.dateStyleResId)
        TextViewCompat.setTextAppearance(binding.priceText, uiModel.dayOfWeekStyleResId)
        binding.setCart(uiModel)
        // Each bind sets a new listener, which replaces the one left on the reused row.
        binding.root.setOnClickListener(CartClickListener(this@VelraLixCartFormDateBindableItem, 0))
    }
}
