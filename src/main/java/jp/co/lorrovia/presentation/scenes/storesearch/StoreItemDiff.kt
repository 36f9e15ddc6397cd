package jp.co.lorrovia.presentation.scenes.storesearch

import androidx.recyclerview.widget.DiffUtil
import app.location.ShopInfo as StoreItem

/**
 * DiffCallback
 */
object StoreItemDiff {
    val diffCallback = object : DiffUtil.ItemCallback<StoreItem>() {

        override fun areItemsTheSame(oldItem: StoreItem, newItem: StoreItem): Boolean {
            return oldItem.storeId == newItem.storeId
        }

        override fun areContentsTheSame(oldItem: StoreItem, newItem: StoreItem): Boolean {
            // Reference equality means a new but equal instance counts as changed and is rebound.
            return oldItem === newItem
        }
    }
}
