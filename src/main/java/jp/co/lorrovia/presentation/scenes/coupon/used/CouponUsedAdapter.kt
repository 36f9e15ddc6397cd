/*
 * Shows used coupons in a RecyclerView, using CouponUsedDiff.callback to decide which rows change
 * when a new list is submitted. onCreateViewHolder inflates one UsedCouponBinding per row, and
 * bind sets the model on it. bind then sets the status tag, the title and subtitle visibility, the
 * coupon-type label and the Glide thumbnail.
 */
package jp.co.lorrovia.presentation.scenes.coupon.used

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import drawable.ProgressDrawable
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.UsedCouponBinding
import jp.co.evtevan.jetpack.ui.tagslabels.LDIStatusL

/**
 * 利用完了済みクーポン一覧画面のアダプター.
 */
internal class CouponUsedAdapter : ListAdapter<TrialCouponUsedUiModel, RecyclerView.ViewHolder>(CouponUsedDiff.callback) {

    /**
     * ViewHolderにUiModelをバインド.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CouponUsedViewHolder).apply {
            // The cast holds because onCreateViewHolder only ever creates CouponUsedViewHolder.
            bind(getItem(position))
        }
    }

    /**
     * ViewHolderを生成.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        return CouponUsedViewHolder(UsedCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    private class CouponUsedViewHolder(val binding: UsedCouponBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Created on the first bind and then reused for every later bind of this holder.
         */
        private var placeholder: Drawable? = null

        /**
         * ViewHolderにUiModelをバインド.
         */
        fun bind(data: TrialCouponUsedUiModel) {
            binding.also { binding ->
                binding.item = data

                // Reset on every bind because a recycled holder may still have the tag hidden from
                // its previous item.
                binding.status.visibility = View.VISIBLE
                // The first true flag wins, in the order cancel, void, used. For example, with
                // both isStatusReserveCancel and isStatusUsed true, the cancel tag shows and the
                // subtitle stays hidden.
                if (data.isStatusReserveCancel) {
                    // 予約キャンセル
                    binding.status.setMode(LDIStatusL.StatusLMode.Cancel)
                    binding.status.setText(R.string.coupon_used_tag_status_cancel)
                    binding.titleText.visibility = View.VISIBLE
                    binding.subtitleText.visibility = View.INVISIBLE
                } else if (data.isStatusReserveVoid) {
                    // 予約ボイド
                    binding.status.setMode(LDIStatusL.StatusLMode.Cancel)
                    binding.status.setText(R.string.coupon_used_tag_status_void)
                    binding.titleText.visibility = View.VISIBLE
                    binding.subtitleText.visibility = View.INVISIBLE
                } else if (data.isStatusUsed) {
                    // 利用済み
                    binding.status.setMode(LDIStatusL.StatusLMode.Used)
                    binding.status.setText(R.string.coupon_used_tag_status_used)
                    binding.titleText.visibility = View.INVISIBLE
                    binding.subtitleText.visibility = View.VISIBLE
                } else {
                    // With no status flag set, the tag is hidden and only the title shows.
                    binding.status.visibility = View.INVISIBLE
                    binding.titleText.visibility = View.VISIBLE
                    binding.subtitleText.visibility = View.INVISIBLE
                }

                // As with the status tag, discount is checked before exchange, and the label is
                // hidden when neither is set.
                binding.label.visibility = View.VISIBLE
                if (data.isCouponTypeDiscount) {
                    // 値引きクーポン
                    binding.label.setText(R.string.coupon_tag_discount)
                } else if (data.isCouponTypeExchange) {
                    // 引き換えクーポン
                    binding.label.setText(R.string.coupon_tag_coupon)
                } else {
                    binding.label.visibility = View.INVISIBLE
                }

                // Glide
                placeholder ?: ProgressDrawable(itemView.context).also { drawable -> placeholder = drawable }
                // into() replaces any earlier request on the same ImageView, so a recycled row
                // never shows the old item's image.
                Glide.with(binding.image)
                    .load(data.thumbnailImage)
                    .placeholder(placeholder)
                    .error(R.drawable.ic_noimage_small)
                    .into(binding.image)

                // Applies the new item's binding expressions at once, so the row is measured with
                // its current data.
                binding.executePendingBindings()
            }
        }
    }
}
