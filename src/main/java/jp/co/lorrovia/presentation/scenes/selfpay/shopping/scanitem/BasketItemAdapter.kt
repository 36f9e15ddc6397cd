/*
 * Displays the basket in a RecyclerView. The ListAdapter compares each list submitted to it
 * against the previous one using BasketItemDiff.diffCallback. Each row is inflated from
 * card_selfpay_basket_item through data binding, and onBindViewHolder pushes that position's
 * BasketItem into the binding.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping.scanitem

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.BasketItemBinding
import jp.co.lorrovia.domain.scenes.selfpay.entity.BasketItem

class BasketItemAdapter(
    private val context: Context
) : ListAdapter<BasketItem, RecyclerView.ViewHolder>(BasketItemDiff.diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view is not attached here (attachToParent is false), because RecyclerView attaches
        // row views itself.
        val binding: BasketItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.card_selfpay_basket_item,
            parent,
            false
        )
        return BasketItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on onCreateViewHolder creating only BasketItemViewHolder; any other view
        // type would throw ClassCastException.
        with(holder as BasketItemViewHolder) {
            val basketItem = getItem(position)
            binding.setBasketItem(basketItem)
            // The binding is applied at once rather than on the next frame, so a recycled row
            // never shows its previous item.
            binding.executePendingBindings()
        }
    }

    class BasketItemViewHolder(val binding: BasketItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
