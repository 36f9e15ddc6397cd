/*
 * Supplies the diff rules for ServiceIconAdapter. Items match by drawable id, but contents match
 * only for the same instance, so an equal new item is still rebound.
 */
package jp.co.lorrovia.presentation.scenes.storesearch

import androidx.recyclerview.widget.DiffUtil

class ServiceIconDiffCallbacks {
    companion object {
        /**
         * RecyclerViewの要素比較処理。
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ServiceIconItem>() {

            override fun areItemsTheSame(oldItem: ServiceIconItem, newItem: ServiceIconItem) =
                oldItem.getIconResId() == newItem.getIconResId()

            override fun areContentsTheSame(oldItem: ServiceIconItem, newItem: ServiceIconItem) =
                oldItem === newItem

        }
    }
}
