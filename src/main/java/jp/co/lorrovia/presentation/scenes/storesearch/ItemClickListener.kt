/*
 * Forwards a row click to the adapter's onClickItem callback with the item bound to that row when
 * the click happens.
 */
package jp.co.lorrovia.presentation.scenes.storesearch

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * クリックリスナ。
 */
class ItemClickListener(
    private val holder: StoreListAdapter.ItemViewHolder, val adapter: StoreListAdapter
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The position is read at click time. It is NO_POSITION while a row is unbound or being
        // removed, and such clicks are dropped.
        if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
            val item = adapter.getItem(holder.bindingAdapterPosition)
            if (item != null) {
                adapter.onClickItem(item)
            }
        }
    }

}
