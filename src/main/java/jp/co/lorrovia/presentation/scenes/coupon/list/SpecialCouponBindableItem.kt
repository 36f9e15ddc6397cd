/*
 * Groupie data-binding list row for a special coupon. Binding sets the ui model, gives the root
 * and the button a SpecialCouponClickListener with codes 0 and 1, attaches a max-lines listener to
 * text1, and loads the thumbnail with Glide behind a cached progress placeholder. The clipped flag
 * is read only by the click listener, where it chooses between clipping and unclipping. Equality,
 * hash and id follow the same rules as the point variant.
 */
package jp.co.lorrovia.presentation.scenes.coupon.list

import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import drawable.BrandProgressDrawable
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.SpecialCouponBinding
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponStateItem
import jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem

/**
 * clipped is a constructor property, but equals and hashCode are overridden below and never read
 * it, so a change in clip state alone does not make items unequal.
 */
internal data class SpecialCouponBindableItem(
    val uiModel: SpecialCouponUiModel,
    val coupon: SpecialCouponItem,
    val state: CouponStateItem?,
    val onClick: (Pair<SpecialCouponItem, CouponStateItem?>) -> Unit,
    val onClip: (SpecialCouponItem) -> Unit,
    val onUnClip: (SpecialCouponItem) -> Unit,
    val onIssued: (SpecialCouponItem) -> Unit,
    val clipped: Boolean
) : com.xwray.groupie.databinding.BindableItem<ViewDataBinding>(), CouponDividerDecoration.CouponDividerItem {

    companion object {
        const val VIEW_TYPE = 0
    }

    /**
     * Created lazily on the first bind and kept for later binds of this item instance.
     */
    private var imageOptions: BrandProgressDrawable? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as SpecialCouponBindableItem
        // クリックリスナを除き、uiModel と state の状態で比較する
        if (uiModel != other.uiModel) return false
        // Of the state, only isGiftUsable is compared; a null state and a null isGiftUsable count
        // as the same.
        if (state?.isGiftUsable != other.state?.isGiftUsable) return false
        return true
    }

    /**
     * Combines uiModel with isGiftUsable, where null adds 0, matching the fields equals compares.
     */
    override fun hashCode(): Int {
        var result = uiModel.hashCode()
        result = 31 * result + (state?.isGiftUsable?.hashCode() ?: 0)
        return result
    }

    override fun getId(): Long {
        // A null note (coupon code) maps to the empty string, so such coupons share one value.
        return (coupon.note ?: "").hashCode().toLong()
    }

    override fun getLayout(): Int {
        return R.layout.list_item_special_coupon
    }

    override fun bind(binding: ViewDataBinding, position: Int) {
        with(binding as SpecialCouponBinding) {
            // Code 0 makes the root open the coupon; code 1 sends the button to the issue, clip or
            // unclip choice.
            root.setOnClickListener(SpecialCouponClickListener(this@SpecialCouponBindableItem, 0))
            button.setOnClickListener(SpecialCouponClickListener(this@SpecialCouponBindableItem, 1))
            this.uiModel = this@SpecialCouponBindableItem.uiModel
            // A fresh listener is added on text1 at each bind.
            text1.viewTreeObserver.addOnGlobalLayoutListener(LDITextViewMaxLinesListener(text1))

            val imageLoadOptions = imageOptions ?: BrandProgressDrawable(root.context).also {
                imageOptions = it
            }
            val targetImageView = couponImage
            Glide.with(targetImageView)
                .load(coupon.thumbnailImage)
                .placeholder(imageLoadOptions)
                .error(R.drawable.ic_noimage_small)
                .into(targetImageView)
        }
    }
}
