/*
 * Tells the cart list's ListAdapter how to diff BasketItem lists: rows match by janCode, and their
 * contents count as unchanged only when both are the same instance.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping.cart

import androidx.recyclerview.widget.DiffUtil
import jp.co.lorrovia.domain.scenes.selfpay.entity.BasketItem

object BasketItemDiff {

    val itemCallback = object : DiffUtil.ItemCallback<BasketItem>() {
        override fun areItemsTheSame(oldItem: BasketItem, newItem: BasketItem): Boolean =
            oldItem.janCode == newItem.janCode

        override fun areContentsTheSame(oldItem: BasketItem, newItem: BasketItem): Boolean =
            oldItem === newItem
    }
}
