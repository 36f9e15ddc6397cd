/*
 * Handles row taps for both address adapters. The kind value picks which holder and adapter types
 * to cast to. The tapped position is then looked up in the adapter's current list, and the item
 * goes to that adapter's onClickItem.
 */
package jp.co.lorrovia.presentation.scenes.storesearch.detail

import android.view.View
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.location.Location2

class ItemClickListener constructor(
    private val holder: RecyclerView.ViewHolder,
    private val adapter: ListAdapter<Location2, RecyclerView.ViewHolder>,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Kind 0 needs city types, and any other value needs prefecture types. A mismatch makes
        // the casts throw ClassCastException.
        when (kind) {
            0 -> {  // CityAddressAdapter用。
                val viewHolder: CityAddressAdapter.CityAddressViewHolder = holder as CityAddressAdapter.CityAddressViewHolder
                val clickAdapter: CityAddressAdapter
                        = adapter as CityAddressAdapter
                // The position is read at tap time because the same holder is reused for different
                // rows.
                viewHolder.bindingAdapterPosition.let {
                    // A tap on a row with no current adapter position is dropped.
                    if (it != RecyclerView.NO_POSITION) {
                        clickAdapter.currentList[it]?.let { item -> clickAdapter.onClickItem(item) }
                    }
                }
            }
            // 1 -> PrefectureAddressAdapter用。
            else -> {
                val viewHolder: PrefectureAddressAdapter.PrefectureAddressViewHolder
                        = holder as PrefectureAddressAdapter.PrefectureAddressViewHolder
                val clickAdapter: PrefectureAddressAdapter
                        = adapter as PrefectureAddressAdapter
                viewHolder.bindingAdapterPosition.let {
                    if (it != RecyclerView.NO_POSITION) {
                        clickAdapter.currentList[it]?.let { item -> clickAdapter.onClickItem(item) }
                    }
                }
            }
        }
    }
}
