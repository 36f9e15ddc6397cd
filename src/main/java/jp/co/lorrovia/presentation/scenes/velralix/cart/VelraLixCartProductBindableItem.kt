/*
 * A list row for one cart product, whose id is the hash of the product code. Binding pushes the UI
 * model into the layout, loads the thumbnail with Glide using a progress placeholder and a
 * fallback error image, and forwards quantity changes to onChangeCount.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import com.xwray.groupie.databinding.BindableItem
import com.bumptech.glide.Glide
import drawable.ProgressPlaceholderDrawable
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.CartItemBinding7
import jp.co.lorrovia.presentation.view.DividerItemDecoration2

data class VelraLixCartProductBindableItem(
    val productCode: String,
    val productUiModel: VelraLixCartProductUiModel,
    val onChangeCount: (Int) -> Unit,
    val onRemoveClicked: () -> Unit
): BindableItem<CartItemBinding7>(productCode.hashCode().toLong()), DividerItemDecoration2.DividedItem {

    /**
     * Null until the first bind, then reused by later binds of this same item instance.
     */
    var placeholder: ProgressPlaceholderDrawable? = null

    override fun getLayout(): Int = R.layout.list_item_click_and_collect_cart_product

    override fun bind(binding: CartItemBinding7, position: Int) {
        binding.setItem(productUiModel)
        binding.nameText.setOnClickListener(CartClickListener(this, 4))
        // Reusing the drawable avoids building a new placeholder each time the row is rebound.
        if (placeholder == null) {
            placeholder = ProgressPlaceholderDrawable(binding.root.context)
        }
        Glide.with(binding.root.context)
            .load(productUiModel.thumbnailUrl)
            .placeholder(placeholder)
            .error(R.drawable.ic_noimage_small)
            .into(binding.image)
        // Only the new count reaches onChangeCount; the listener's first argument is dropped.
        binding.quantity.setOnChangeQuantityListener { _, count ->
            onChangeCount(count)
        }
    }

    /**
     * Returns the same value given to the constructor as the id, e.g. two items with equal codes
     * get equal ids.
     */
    fun getItemId(): Long = productCode.hashCode().toLong()
}
