/*
 * Provides the store list's DiffUtil rules, matching rows by storeId.
 */
package jp.co.lorrovia.presentation.scenes.storesearch

import androidx.recyclerview.widget.DiffUtil
import app.location.ShopInfo

/**
 * DiffCallback
 */
object StoreItemDiff {
    val diffCallback = object : DiffUtil.ItemCallback<ShopInfo>() {

        override fun areItemsTheSame(oldItem: ShopInfo, newItem: ShopInfo): Boolean {
            return oldItem.storeId == newItem.storeId
        }

        override fun areContentsTheSame(oldItem: ShopInfo, newItem: ShopInfo): Boolean {
            // Uses reference equality, so a new ShopInfo with identical fields still counts as
            // changed and its row is rebound.
            return oldItem === newItem
        }
    }
}
