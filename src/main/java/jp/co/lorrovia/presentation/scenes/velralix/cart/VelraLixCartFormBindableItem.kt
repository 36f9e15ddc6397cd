/*
 * Binds the cart form row. It gives the form UI model to the binding and wires the checkbox to
 * onChecked through CartFormCheckedChangeListener. It also shows the date and time adapters in two
 * horizontal lists.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupieViewHolder
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.CartProductsBinding
import com.xwray.groupie.databinding.BindableItem

/**
 * Passes the fixed id 4 to BindableItem. Because this is a data class, equality also compares the
 * callback and both adapter instances.
 */
data class VelraLixCartFormBindableItem(
    val cartFormUiModel: VelraLixCartFormUiModel,
    val onChecked: (Boolean) -> Unit,
    val dateAdapter: RecyclerView.Adapter<GroupieViewHolder>,
    val timeAdapter: RecyclerView.Adapter<GroupieViewHolder>
) : BindableItem<CartProductsBinding>(4) {

    override fun getLayout() = R.layout.list_item_click_and_collect_cart_form

    override fun bind(viewBinding: CartProductsBinding, position: Int) {
        viewBinding.viewModel = cartFormUiModel
        // The listener holds this item, so a checkbox change reaches the onChecked of the item
        // bound most recently.
        viewBinding.checkBox.setOnCheckedChangeListener(CartFormCheckedChangeListener(this@VelraLixCartFormBindableItem))
        viewBinding.firstList.apply {
            adapter = dateAdapter
            // A new horizontal LinearLayoutManager is built on every bind from the list's own
            // context, with reverseLayout off.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        viewBinding.secondList.apply {
            adapter = timeAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
    }
}
