/*
 * Shows home trial coupons in a ListAdapter that diffs by coupon id. Each bind loads the thumbnail
 * with Glide, builds a HomeTrialCouponItemUiModel for the layout, and attaches a click listener
 * that passes the item and its position to the constructor callback.
 */
package jp.co.lorrovia.presentation.scenes.home.trialcoupon

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import drawable.ProgressDrawable
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.TrialCouponBinding3
import jp.co.lorrovia.extensions.setTextWithAutoSize

/**
 * スワイプクーポンリストアダプター
 */
class TrialCouponAdapter(private val onClickItem: (HomeTrialCouponItem, Int) -> Unit) :
    ListAdapter<HomeTrialCouponItem, RecyclerView.ViewHolder>(diffCallback) {
    /**
     * クーポンの一覧のアイテムViewのViewHolder
     */
    class TrialCouponViewHolder(
        val binding: TrialCouponBinding3,
        val onClickItem: (HomeTrialCouponItem, Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Lazy, so each holder creates its progress placeholder only on first use and reuses it
         * across rebinds.
         */
        val imageOptions = lazy {
            ProgressDrawable(
                itemView.context
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TrialCouponViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.list_item_home_trial_coupon,
                parent,
                false
            ),
            onClickItem
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left untouched.
        val viewHolder = holder as? TrialCouponViewHolder ?: return
        // Guards against NO_POSITION; in that case the view is cleared instead of bound.
        val item = if (position != RecyclerView.NO_POSITION) getItem(position) else null
        val binding = viewHolder.binding

        if (item != null) {
            Glide.with(viewHolder.itemView.context)
                .load(item.trialCouponItem.thumbnailImage)
                .error(R.drawable.ic_noimage_small)
                .placeholder(viewHolder.imageOptions.value)
                .into(binding.image)
            val uiModel = HomeTrialCouponItemUiModel(item.pointCardType, item.trialCouponItem)
            binding.uiModel = uiModel
            // The point text is also set through setTextWithAutoSize on body3, in addition to the
            // binding.
            binding.body3.setTextWithAutoSize(uiModel.point)
            // The position passed to the callback is the one at bind time.
            binding.root.setOnClickListener(
                TrialCouponClickListener(
                    viewHolder,
                    item,
                    position
                )
            )
        } else {
            // Clears the image, model and click handler so a recycled view shows nothing from its
            // previous item.
            binding.image.setImageDrawable(null)
            binding.uiModel = null
            binding.root.setOnClickListener(null)
        }
        // Applies the binding immediately rather than on the next frame, so the cell is complete
        // as soon as onBindViewHolder returns.
        binding.executePendingBindings()
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<HomeTrialCouponItem>() {
            override fun areItemsTheSame(
                oldItem: HomeTrialCouponItem,
                newItem: HomeTrialCouponItem
            ): Boolean {
                // Two entries count as the same row when their coupon ids match, even if other
                // fields changed.
                return oldItem.trialCouponItem.id == newItem.trialCouponItem.id
            }

            override fun areContentsTheSame(
                oldItem: HomeTrialCouponItem,
                newItem: HomeTrialCouponItem
            ): Boolean {
                // Data class equality compares both pointCardType and trialCouponItem, so a change
                // in either rebinds the row.
                return oldItem == newItem
            }
        }
    }
}
