/*
 * Shows the detailed search toggles in a RecyclerView grid and lets ListAdapter diff each
 * submitted list through StoreSearchDiffs. Each row inflates grid_item_toggle as a
 * ToggleButtonBinding. Binding a row copies the item's fields into that binding's variables and
 * applies them at once.
 */
package jp.co.lorrovia.presentation.scenes.storesearch.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ToggleButtonBinding

//詳細検索画面 のアダプター
class StoreSearchToggleAdapter(
        private val context: Context
) : ListAdapter<DetailedStoreSearchRecyclerViewItem, RecyclerView.ViewHolder>(StoreSearchDiffs.DIFF_CALLBACK) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ToggleViewHolder.
        val viewHolder = holder as ToggleViewHolder
        val item = getItem(position)
        // executePendingBindings at the end applies the values immediately, so a recycled row does
        // not keep showing its old state until the next frame.
        viewHolder.binding.apply {
            if (item != null) {
                checkedState = item.selected
                selectedIndex = item.selectedIconResId
                badgeCount = item.iconResId
            } else {
                // For a null item only badgeCount and selectedIndex are cleared; checkedState
                // keeps whatever the recycled row last held.
                badgeCount = null
                selectedIndex = null
            }
        }.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val toggleButtonBinding: ToggleButtonBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.grid_item_toggle,
                parent,
                false
        )
        return ToggleViewHolder(toggleButtonBinding, context)
    }

    class ToggleViewHolder(
            val binding: ToggleButtonBinding,
            context: Context
    ) : RecyclerView.ViewHolder(binding.root)

}
