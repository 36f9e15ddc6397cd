/*
 * Shows prefecture addresses as text rows inflated from row_text_item, each with a divider below
 * it. List updates are diffed with the prefecture callback. Each row's ItemClickListener finds the
 * tapped item when the tap happens and passes it to onClickItem.
 */
package jp.co.lorrovia.presentation.scenes.storesearch.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.location.Location2
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.DividerTextBinding

/** 都道府県アイテムリスト。 */
class PrefectureAddressAdapter constructor(
    val context: Context,
    val onClickItem: (Location2) -> Unit
) : ListAdapter<Location2, RecyclerView.ViewHolder>(PrefectureItemCallbacks.prefectureDiffCallback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with (holder as PrefectureAddressViewHolder) {
            // A null item sets empty text, so a recycled row does not keep its previous label.
            val address: Location2? = getItem(position)
            if (address != null) {
                binding.setText(address.getAddress())
            } else {
                binding.setText("")
            }
            // Only the last row hides its divider. With 47 items, position 46 is GONE and every
            // earlier row is VISIBLE. Both branches are set because views are reused.
            if (position == itemCount - 1) {
                binding.divider.visibility = View.GONE
            } else {
                binding.divider.visibility = View.VISIBLE
            }
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: DividerTextBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.row_text_item,
            parent,
            false
        )
        val holder = PrefectureAddressViewHolder(binding)
        // Kind 1 sends ItemClickListener to the prefecture branch, which handles every kind other
        // than 0.
        binding.root.setOnClickListener(ItemClickListener(holder, this, 1))
        return holder
    }

    /** 都道府県アイテムViewHolder。 */
    class PrefectureAddressViewHolder constructor(
        val binding: DividerTextBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
