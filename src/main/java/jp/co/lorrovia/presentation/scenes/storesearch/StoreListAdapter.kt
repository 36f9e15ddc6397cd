/*
 * Shows shops as one-line text rows in a RecyclerView, diffed by StoreItemDiff. Each holder gets
 * one ItemClickListener when it is created, and that listener resolves the item through the public
 * getItem before calling onClickItem.
 */
package jp.co.lorrovia.presentation.scenes.storesearch

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.DividerTextBinding
import app.location.ShopInfo

/**
 * 店舗一覧のアダプタ。
 */
class StoreListAdapter(private val context: Context, val onClickItem: (ShopInfo) -> Unit) :
    ListAdapter<ShopInfo, RecyclerView.ViewHolder>(StoreItemDiff.diffCallback) {

    /** クリックリスナから参照できるように公開する。 */
    public override fun getItem(position: Int): ShopInfo? = super.getItem(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<DividerTextBinding>(
            LayoutInflater.from(context), R.layout.row_text_item, parent, false
        )
        val holder = ItemViewHolder(binding)
        binding.root.setOnClickListener(ItemClickListener(holder, this))
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on onCreateViewHolder returning only ItemViewHolder instances.
        val binding = (holder as ItemViewHolder).binding
        getItem(position)?.let { item ->
            binding.setText(item.storeCode)
        } ?: run {
            // A null item clears the text, so a recycled row never keeps a previous shop's code.
            binding.setText("")
        }
        // Only the last row hides its divider. With 3 items, position 2 gets GONE, while positions
        // 0 and 1 stay VISIBLE.
        binding.divider.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
        // Applies the bindings immediately rather than on the next frame, so the row is measured
        // with its new text.
        binding.executePendingBindings()
    }

    class ItemViewHolder(val binding: DividerTextBinding) : RecyclerView.ViewHolder(binding.root)
}
