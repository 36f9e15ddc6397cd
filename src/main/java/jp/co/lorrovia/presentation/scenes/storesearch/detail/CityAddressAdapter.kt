/*
 * Shows city addresses as text rows inflated from row_text_item, each with a divider below it.
 * List updates are diffed with the shared address callback. Each row gets an ItemClickListener
 * that finds the tapped item when the tap happens and passes it to onClickItem.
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

/** 市区町村アイテムリスト。 */
class CityAddressAdapter constructor(
    val context: Context,
    val onClickItem: (Location2) -> Unit
) : ListAdapter<Location2, RecyclerView.ViewHolder>(AddressItemCallbacks.addressDiffCallback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with (holder as CityAddressViewHolder) {
            // A null item sets empty text, so a recycled row does not keep its previous label.
            val address: Location2? = getItem(position)
            if (address != null) {
                binding.setText(address.getAddress())
            } else {
                binding.setText("")
            }
            // Only the last row hides its divider. With 3 items, position 2 is GONE and positions
            // 0 and 1 are VISIBLE. Both branches set the value because views are reused.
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
        val holder = CityAddressViewHolder(binding)
        // Kind 0 makes ItemClickListener cast this holder and adapter to the city types.
        binding.root.setOnClickListener(ItemClickListener(holder, this, 0))
        return holder
    }

    /** 市区町村アイテムViewHolder。 */
    class CityAddressViewHolder constructor(
        val binding: DividerTextBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
