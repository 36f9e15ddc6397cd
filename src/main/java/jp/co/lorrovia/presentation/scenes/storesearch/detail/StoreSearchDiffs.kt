/*
 * Supplies the DiffUtil callback that ListAdapter uses to find which toggle rows changed. Rows
 * match when their icon resource ids are equal, and their contents match only when both sides are
 * the very same object.
 */
package jp.co.lorrovia.presentation.scenes.storesearch.detail

import androidx.recyclerview.widget.DiffUtil

object StoreSearchDiffs {
    val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DetailedStoreSearchRecyclerViewItem>() {
        override fun areItemsTheSame(oldItem: DetailedStoreSearchRecyclerViewItem,
                                     newItem: DetailedStoreSearchRecyclerViewItem): Boolean = oldItem.iconResId == newItem.iconResId

        // Reference identity means a newly built item with equal fields still counts as changed
        // and gets rebound.
        override fun areContentsTheSame(oldItem: DetailedStoreSearchRecyclerViewItem,
                                        newItem: DetailedStoreSearchRecyclerViewItem): Boolean = oldItem === newItem
    }
}
