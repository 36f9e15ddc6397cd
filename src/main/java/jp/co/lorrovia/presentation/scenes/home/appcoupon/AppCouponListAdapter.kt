/*
 * Shows non-point-member coupons as data-bound cells. Submitted lists are diffed by campaign ID,
 * then by thumbnail, name and barcode. Each bind turns the item into a HomeAppCouponItemUiModel,
 * loads its thumbnail with Glide and wires the constructor's click callback.
 */
package jp.co.lorrovia.presentation.scenes.home.appcoupon

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import drawable.ProgressDrawable
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.AppCouponBinding
import jp.co.lorrovia.domain.scenes.coupon.entity.NonPointMemberCouponItem
import jp.co.lorrovia.extensions.setTextWithAutoSize

/**
 * クーポン一覧
 * @param onClickItem クーポンをクリックしたとき
 */
class AppCouponListAdapter(private val onClickItem: (item: NonPointMemberCouponItem, position: Int) -> Unit) : ListAdapter<NonPointMemberCouponItem, RecyclerView.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every view type gets the same cell layout, and each holder keeps the callback so binding
        // can invoke it.
        return AppCouponViewHolder(
            binding = DataBindingUtil.inflate<AppCouponBinding>(
                LayoutInflater.from(parent.context),
                R.layout.list_item_home_app_coupon,
                parent,
                false,
            ),
            onClickItem,
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is AppCouponViewHolder) return

        // With NO_POSITION the cell is cleared instead of calling getItem.
        val item = if (position != RecyclerView.NO_POSITION) {
            getItem(position)
        } else {
            null
        }

        holder.binding.apply {
            if (item == null) {
                // Clearing the image, model and listener keeps a recycled cell from showing or
                // reacting as its previous coupon.
                couponImage.setImageDrawable(null)
                setAppCouponViewModel(null)
                root.setOnClickListener(null)
            } else {
                val uiModel = HomeAppCouponItemUiModel.create(item)

                // Shows the holder's progress drawable while loading and the no-image drawable if
                // loading fails.
                Glide.with(holder.itemView.context)
                    .load(uiModel.thumbnailUrl)
                    .error(R.drawable.ic_noimage_small)
                    .placeholder(holder.progressDrawable)
                    .into(couponImage)

                setAppCouponViewModel(uiModel)
                root.setOnClickListener {
                    // The position passed is the one captured at bind time.
                    holder.onClickItem(item, position)
                }

                textThree.setTextWithAutoSize(uiModel.appCouponUiModel.discountPrice)
            }
            // Applies pending bindings now, so the cell is complete before RecyclerView lays it
            // out.
            executePendingBindings()
        }
    }

    /**
     * クーポン一覧のセルアイテムのViewHolder
     * @param onClickItem クーポンをクリックしたとき
     */
    private class AppCouponViewHolder(
        val binding: AppCouponBinding,
        val onClickItem: (item: NonPointMemberCouponItem, position: Int) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        // 画像読み込み中に表示するDrawable
        val progressDrawable: ProgressDrawable by lazy {
            // Created on first use and reused for every later bind of this holder.
            ProgressDrawable(itemView.context)
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<NonPointMemberCouponItem>() {
            override fun areItemsTheSame(oldItem: NonPointMemberCouponItem, newItem: NonPointMemberCouponItem): Boolean {
                // Equal campaign IDs mean the same coupon, so a change updates or moves that cell
                // rather than replacing it.
                return oldItem.campaignId == newItem.campaignId
            }

            override fun areContentsTheSame(oldItem: NonPointMemberCouponItem, newItem: NonPointMemberCouponItem): Boolean {
                // Only these three fields trigger a rebind of a matching coupon; changes to any
                // other field leave the cell as drawn.
                return oldItem.thumbnailImage == newItem.thumbnailImage &&
                    oldItem.couponName == newItem.couponName &&
                    oldItem.barcodeValue == newItem.barcodeValue
            }
        }
    }
}
