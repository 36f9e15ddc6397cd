/*
 * Groupie data-binding list row for a trial coupon. Binding sets the ui model, routes root taps to
 * DispatchClickListener with code 3, and loads the thumbnail with Glide behind a progress
 * placeholder that is created once per item. After the next layout, MaxLinesLayoutListener trims
 * textOne's max lines to its height. Equality and hash depend on uiModel alone, and the id comes
 * from the coupon id.
 */
package jp.co.lorrovia.presentation.scenes.coupon.list

import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import drawable.BrandProgressDrawable
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.TrialCouponBinding
import jp.co.lorrovia.domain.scenes.coupon.entity.TrialCouponItem
import jp.co.lorrovia.presentation.scenes.velralix.top.DispatchClickListener

internal data class TrialCouponBindableItem(
    val uiModel: TrialCouponUiModel,
    val coupon: TrialCouponItem,
    val onClick: (TrialCouponItem) -> Unit
) : com.xwray.groupie.databinding.BindableItem<ViewDataBinding>(), CouponDividerDecoration.CouponDividerItem {

    companion object {
        const val VIEW_TYPE = 0
    }

    /**
     * Null until the first bind; later binds of the same item reuse the stored drawable.
     */
    private var imageOptions: BrandProgressDrawable? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TrialCouponBindableItem
        // クリックリスナを除き、uiModel で比較する
        if (uiModel != other.uiModel) return false
        return true
    }

    /**
     * Uses only uiModel, matching equals, so equal items hash alike.
     */
    override fun hashCode(): Int {
        return uiModel.hashCode()
    }

    override fun getId(): Long {
        // Keyed by the coupon id, not the coupon code; a null id falls back to the empty string.
        return (coupon.id?.toString() ?: "").hashCode().toLong()
    }

    override fun getLayout(): Int {
        return R.layout.list_item_trial_coupon
    }

    override fun bind(binding: ViewDataBinding, position: Int) {
        with(binding as TrialCouponBinding) {
            // The root is the only click target here, and it is tagged with code 3.
            root.setOnClickListener(DispatchClickListener(this@TrialCouponBindableItem, 3))
            trialCoupon = uiModel

            val imageLoadOptions = imageOptions ?: BrandProgressDrawable(root.context).also {
                imageOptions = it
            }
            val targetImageView = image
            // A failed load falls back to ic_noimage_small.
            Glide.with(targetImageView)
                .load(coupon.thumbnailImage)
                .placeholder(imageLoadOptions)
                .error(R.drawable.ic_noimage_small)
                .into(targetImageView)

            // レイアウト後に表示領域に収まる行数へ最大行数を合わせる
            textOne.viewTreeObserver.addOnGlobalLayoutListener(MaxLinesLayoutListener(textOne))
        }
    }
}
