/*
 * Shows service icons in a RecyclerView. A list of ServiceIconItem is submitted, and ListAdapter
 * diffs it with ServiceIconDiffCallbacks. Each row inflates grid_item_ic with the adapter's own
 * context and sets the item's drawable id into the binding's count variable.
 */
package jp.co.lorrovia.presentation.scenes.storesearch

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.BadgeImageBinding

/**
 * サービス一覧を表示するためのアダプタ。
 *
 * @param context コンテキスト
 */
class ServiceIconAdapter(val context: Context) :
    ListAdapter<ServiceIconItem, RecyclerView.ViewHolder>(ServiceIconDiffCallbacks.DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<BadgeImageBinding>(
            LayoutInflater.from(context),
            R.layout.grid_item_ic, parent, false
        )

        return ServiceIconViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on onCreateViewHolder, which only ever creates ServiceIconViewHolder.
        with(holder as ServiceIconViewHolder) {
            getItem(position)?.also {
                binding.count = it.getIconResId()
            } ?: run {
                binding.count = null
            }
            // Applies the new drawable at once rather than on the next frame, so a recycled row
            // does not briefly show its previous icon.
            binding.executePendingBindings()
        }
    }

    /**
     * サービスアイコンのViewHolder。
     */
    class ServiceIconViewHolder(
        val binding: BadgeImageBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}
