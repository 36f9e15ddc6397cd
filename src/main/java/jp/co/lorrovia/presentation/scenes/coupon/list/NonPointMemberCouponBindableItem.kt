/*
 * Groupie data-binding row for one NonPointMemberCouponItem. bind pushes uiModel into the binding
 * and gives each clickable card its own handler object, which calls back into this item's
 * callbacks with the coupon. It also limits text9 to the lines that fully fit and loads the
 * thumbnail with Glide. equals, hashCode and getId decide how the list matches and compares rows:
 * the id comes from campaignId, and content equality comes from uiModel plus a few coupon fields.
 */
package jp.co.lorrovia.presentation.scenes.coupon.list

import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import drawable.BrandProgressDrawable
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.CouponListItemBinding
import jp.co.lorrovia.domain.scenes.coupon.entity.NonPointMemberCouponItem
import jp.co.lorrovia.extensions.setOnSafeClickListenerDefault

/**
 * クーポンアイテム.
 *
 * @property uiModel uiModel
 */
class NonPointMemberCouponBindableItem(
    val uiModel: AppCouponUiModel,
    val coupon: NonPointMemberCouponItem,
    val onClick: ((coupon: NonPointMemberCouponItem) -> Unit),
    val onDetailClick: ((coupon: NonPointMemberCouponItem) -> Unit),
    val onClip: (coupon: NonPointMemberCouponItem) -> Unit,
    val onUnclip: (coupon: NonPointMemberCouponItem) -> Unit,
    val onPointCardMemberOnlyClick: (Unit) -> Unit,
    val onLoggedInMemberOnlyClick: (Unit) -> Unit
) : com.xwray.groupie.databinding.BindableItem<ViewDataBinding>(), CouponDividerDecoration.CouponDividerItem {

    /**
     * Compares uiModel and only the coupon's thumbnail, title and barcode; other coupon fields and
     * all callbacks are ignored.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (NonPointMemberCouponBindableItem::class.java != other?.javaClass) {
            false
        } else {
            val that = other as NonPointMemberCouponBindableItem

            when {
                uiModel != that.uiModel -> false

                coupon.thumbnailImage != that.coupon.thumbnailImage -> false
                coupon.title != that.coupon.title -> false

                coupon.barcodeValue != that.coupon.barcodeValue -> false

                else -> true
            }
        }
    }

    /**
     * Equal items always share an equal uiModel, so hashing uiModel alone stays consistent with
     * equals.
     */
    override fun hashCode(): Int {
        return uiModel.hashCode()
    }

    override fun getId(): Long {
        // A null campaignId is hashed as the empty string, and coupons with the same campaignId
        // share an id.
        return ((coupon.campaignId ?: "")).hashCode().toLong()
    }

    override fun getLayout() = R.layout.list_item_app_coupon

    /**
     * Created on the first bind from that binding's context and reused on later binds of this
     * item.
     */
    private var progressDrawable: BrandProgressDrawable? = null
    override fun bind(binding: ViewDataBinding, position: Int) {
        binding as CouponListItemBinding
        binding.couponItem = uiModel
        // Each bind creates fresh handlers that hold this item, so clicks reach this item's
        // callbacks and coupon.
        binding.root.setOnSafeClickListenerDefault(ItemClickHandler(this))
        binding.card1.setOnSafeClickListenerDefault(DetailClickHandler(this))
        binding.card5.setOnSafeClickListenerDefault(ClipHandler(this))
        binding.card4.setOnSafeClickListenerDefault(UnclipHandler(this))
        binding.card3.setOnSafeClickListenerDefault(PointCardMemberOnlyHandler(this))
        binding.card2.setOnSafeClickListenerDefault(LoggedInMemberOnlyHandler(this))
        // A new one-shot listener is added on every bind, and it removes itself after its first
        // layout pass.
        binding.text9.let { view ->
            view.viewTreeObserver.addOnGlobalLayoutListener(LDITextViewMaxLinesListener(view))
        }
        val progressDrawable = progressDrawable
            ?: BrandProgressDrawable(binding.root.context).also {
                this@NonPointMemberCouponBindableItem.progressDrawable = it
            }
        binding.image6.let { view ->
            Glide.with(view).load(coupon.thumbnailImage)
                .placeholder(progressDrawable)
                .error(R.drawable.ic_noimage_small)
                .into(view)
        }
    }

    override fun toString(): String {
        return "NonPointMemberCouponBindableItem(" +
                "uiModel=$uiModel, " +
                "coupon=$coupon, " +
                "onClick=$onClick, " +
                "onDetailClick=$onDetailClick, " +
                "onClip=$onClip, " +
                "onUnclip=$onUnclip, " +
                "onPointCardMemberOnlyClick=$onPointCardMemberOnlyClick, " +
                "onLoggedInMemberOnlyClick=$onLoggedInMemberOnlyClick" +
                ")"
    }
}
