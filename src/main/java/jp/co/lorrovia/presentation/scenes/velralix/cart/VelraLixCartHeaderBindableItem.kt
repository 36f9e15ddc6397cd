/*
 * Shows the cart's header row with its text and an add item button that calls onAddItemClicked.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import androidx.databinding.ViewDataBinding
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.TextUiModelBinding2 as ListItemVelraLixCartHeaderBinding
import jp.co.lorrovia.presentation.view.TextUiModel

/**
 * The fixed id 0 makes Groupie see every header instance as the same item across updates.
 */
class VelraLixCartHeaderBindableItem(
    private val headerText: TextUiModel,
    val onAddItemClicked: () -> Unit) : com.xwray.groupie.databinding.BindableItem<ViewDataBinding>(0) {

    /**
     * Only headerText counts for equality and hashCode, so headers that differ only in their
     * callback compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as VelraLixCartHeaderBindableItem

        if (headerText != other.headerText) return false

        return true
    }

    override fun hashCode(): Int {
        return headerText.hashCode()
    }

    override fun getLayout(): Int = R.layout.list_item_click_and_collect_cart_header

    override fun bind(binding: ViewDataBinding, position: Int) {
        val viewBinding = binding as ListItemVelraLixCartHeaderBinding

        viewBinding.setTextUiModel(headerText)

        // The listener is set on each bind, so a recycled view calls this item's callback.
        viewBinding.addItemButton.setOnClickListener {
            onAddItemClicked()
        }
    }

    override fun toString(): String {
        return "VelraLixCartHeaderBindableItem(headerText=$headerText, onAddItemClicked=$onAddItemClicked)"
    }
}
