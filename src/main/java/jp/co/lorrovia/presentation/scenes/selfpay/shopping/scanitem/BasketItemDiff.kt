/*
 * Tells the basket ListAdapter which rows match (same janCode) and whether a matched row must be
 * rebound.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping.scanitem

import androidx.recyclerview.widget.DiffUtil
import jp.co.lorrovia.domain.scenes.selfpay.entity.BasketItem

object BasketItemDiff {
    val diffCallback = object : DiffUtil.ItemCallback<BasketItem>() {
        override fun areItemsTheSame(oldItem: BasketItem, newItem: BasketItem): Boolean {
            return oldItem.janCode == newItem.janCode
        }

        override fun areContentsTheSame(oldItem: BasketItem, newItem: BasketItem): Boolean {
            // Contents count as unchanged only for the same instance, so an equal but newly
            // created BasketItem is still rebound.
            return oldItem === newItem
        }
    }
}
