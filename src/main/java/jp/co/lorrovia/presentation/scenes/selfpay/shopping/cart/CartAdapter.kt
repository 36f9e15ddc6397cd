/*
 * Shows basket items as cart rows through a ListAdapter diffed by BasketItemDiff, and forwards
 * each row's delete and quantity-change actions to the two callbacks given by the owner. Listeners
 * are attached once per view holder and look up the row's current item when the event fires, so
 * recycled holders report the right item. Binding sets the item on the data-bound layout and hides
 * the divider on the last row.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping.cart

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.BasketItemBinding3 as ListItemCartBinding
import jp.co.lorrovia.domain.scenes.selfpay.entity.BasketItem

class CartAdapter(
    private val context: Context,
    private val onChangeItemCount: (BasketItem) -> Unit,
    private val onClickDelete: (BasketItem) -> Unit
) : ListAdapter<BasketItem, RecyclerView.ViewHolder>(BasketItemDiff.itemCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding: ListItemCartBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.list_item_cart,
            parent,
            false
        )
        val itemViewHolder = ItemViewHolder(binding)
        binding.deleteButton.setOnClickListener {
            // adapterPosition is NO_POSITION while the row is being removed or is not yet laid
            // out, so such clicks are ignored rather than passing getItem an invalid index.
            val pos = itemViewHolder.adapterPosition
            if (pos != androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
                getItem(pos)?.let { onClickDelete(it) }
            }
        }
        // The listener's own arguments are ignored, and the callback gets the row's BasketItem.
        binding.quantity.setOnChangeQuantityListener { _, _ ->
            val pos = itemViewHolder.adapterPosition
            if (pos != androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
                getItem(pos)?.let { onChangeItemCount(it) }
            }
        }
        return itemViewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as ItemViewHolder
        val item = getItem(position)

        if (item != null) {
            h.bind(item)
        } else {
            h.clear()
        }

        if (position == itemCount - 1) {
            h.binding.divider.visibility = View.GONE
        } else {
            h.binding.divider.visibility = View.VISIBLE
        }

        // Applies the binding now, so the row shows its new item before it is drawn instead of a
        // frame later.
        h.binding.executePendingBindings()
    }

    class ItemViewHolder(
        val binding: ListItemCartBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BasketItem) {
            binding.basketItem = item
        }

        fun clear() {
            binding.basketItem = null
        }
    }
}
