/*
 * Groupie data-binding list row for a point special coupon. Binding sets the ui model, wires three
 * click targets to CouponListClickListener with type codes 0, 1 and 2, and loads the thumbnail
 * with Glide behind a progress placeholder that is created once per item. Equality and hash use
 * only uiModel and the state's isGiftUsable, so the coupon object and the four callbacks never
 * affect item comparison. The stable id comes from the coupon's note.
 */
package jp.co.lorrovia.presentation.scenes.coupon.list

import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import drawable.BrandProgressDrawable
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.PointSpecialCouponBinding
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponStateItem
import jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem

internal data class PointSpecialCouponBindableItem(
    val uiModel: PointSpecialCouponUiModel,
    val coupon: SpecialCouponItem,
    val state: CouponStateItem?,
    val onClick: (Pair<SpecialCouponItem, CouponStateItem?>) -> Unit,
    val onClip: (SpecialCouponItem) -> Unit,
    val onUnClip: (SpecialCouponItem) -> Unit,
    val onIssued: (SpecialCouponItem) -> Unit
) : com.xwray.groupie.databinding.BindableItem<ViewDataBinding>(), CouponDividerDecoration.CouponDividerItem {

    companion object {
        const val VIEW_TYPE = 0
    }

    /**
     * Null until the first bind, then reused by later binds of the same item instance.
     */
    private var imageOptions: BrandProgressDrawable? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PointSpecialCouponBindableItem
        // クリックリスナを除き、uiModel と state の状態で比較する
        if (uiModel != other.uiModel) return false
        // Only isGiftUsable is read from state, so two items whose states differ elsewhere still
        // compare equal; a null state and a null isGiftUsable compare the same.
        if (state?.isGiftUsable != other.state?.isGiftUsable) return false
        return true
    }

    /**
     * Mirrors equals by combining the same two values, so equal items hash alike; a null state or
     * a null isGiftUsable adds 0.
     */
    override fun hashCode(): Int {
        var result = uiModel.hashCode()
        result = 31 * result + (state?.isGiftUsable?.hashCode() ?: 0)
        return result
    }

    override fun getId(): Long {
        // A null note (coupon code) falls back to the empty string, so all such coupons return one shared
        // value.
        return (coupon.note ?: "").hashCode().toLong()
    }

    override fun getLayout(): Int {
        return R.layout.list_item_point_special_coupon
    }

    override fun bind(binding: ViewDataBinding, position: Int) {
        with(binding as PointSpecialCouponBinding) {
            // The codes 0, 1 and 2 tell CouponListClickListener whether the root, buttonCircle or
            // buttonCircleImage was tapped.
            root.setOnClickListener(CouponListClickListener(this@PointSpecialCouponBindableItem, 0))
            buttonCircle.setOnClickListener(CouponListClickListener(this@PointSpecialCouponBindableItem, 1))
            buttonCircleImage.setOnClickListener(CouponListClickListener(this@PointSpecialCouponBindableItem, 2))
            this.uiModel = this@PointSpecialCouponBindableItem.uiModel

            // A new listener is registered on textTitle each time bind runs.
            textTitle.viewTreeObserver.addOnGlobalLayoutListener(LDITextViewMaxLinesListener(textTitle))

            val imageLoadOptions = imageOptions ?: BrandProgressDrawable(root.context).also {
                imageOptions = it
            }
            val targetImageView = shapeImage
            // A failed load shows ic_noimage_small in place of the thumbnail.
            Glide.with(targetImageView)
                .load(coupon.thumbnailImage)
                .placeholder(imageLoadOptions)
                .error(R.drawable.ic_noimage_small)
                .into(targetImageView)
        }
    }
}
