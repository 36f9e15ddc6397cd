/*
 * Shows NewProduct entities in a RecyclerView and diffs list updates with DiffUtil. Each row is
 * inflated through data binding into a ProductViewHolder that carries the click callback. Binding
 * a row loads its image with Glide, sets a NewProductItemUiModel built from the item and attaches
 * a NewProductClickListener that reports the item and its bind-time position.
 */
package jp.co.lorrovia.presentation.scenes.home.newproduct

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import drawable.LoadingDrawable
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.NewProductItemBinding
import jp.co.lorrovia.domain.scenes.home.entity.NewProduct

class NewProductAdapter(
    private val onClickItem: (NewProduct, Int) -> Unit
) : ListAdapter<NewProduct, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<NewProduct>() {
            // Identity is the image URL alone, so two products with the same URL count as one row.
            // A product whose URL changes is treated as removed and re-added.
            override fun areItemsTheSame(oldItem: NewProduct, newItem: NewProduct): Boolean =
                oldItem.imageUrl == newItem.imageUrl

            override fun areContentsTheSame(oldItem: NewProduct, newItem: NewProduct): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder = DataBindingUtil.inflate<NewProductItemBinding>(
            inflater,
            R.layout.list_item_home_new_product,
            parent,
            false
        )
        return ProductViewHolder(holder, onClickItem)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as? ProductViewHolder ?: return
        // When there is no valid position, the image, model and click listener are all cleared, so
        // a recycled view neither shows nor acts on its previous item.
        val item = if (position != RecyclerView.NO_POSITION) {
            getItem(position)
        } else {
            null
        }
        val binding = viewHolder.binding
        item?.let {
            Glide.with(viewHolder.itemView.context)
                .load(item.imageUrl)
                .error(R.drawable.ic_noimage_small)
                .placeholder(viewHolder.imageOptions.value)
                .into(binding.imageView)
            binding.uiModel = NewProductItemUiModel(item)
            binding.root.setOnClickListener(
                NewProductClickListener(viewHolder, item, position)
            )
        } ?: run {
            binding.imageView.setImageDrawable(null)
            binding.uiModel = null
            binding.root.setOnClickListener(null)
        }
        // Applies the new uiModel at once instead of on the next frame.
        binding.executePendingBindings()
    }

    class ProductViewHolder(
        val binding: NewProductItemBinding,
        val onClickItem: (NewProduct, Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val ITEM_TYPE = 0
        }

        /**
         * The placeholder drawable is created on first use and then reused for every bind of this
         * holder.
         */
        val imageOptions = lazy { LoadingDrawable(itemView.context) }
    }
}
