/*
 * Binds one swipeable, checkable list row for a CampaignCoupon, identified by the hash of the
 * coupon's barcode, or 0 when the barcode is null. The shared click listener asks
 * MyBoxTopViewModel to toggle the coupon, stores the result in uiModel and redraws. Glide loads
 * the thumbnail with a progress placeholder cached on the item.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top.list

import android.view.View
import com.bumptech.glide.Glide
import drawable.ProgressDrawable
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.MyBoxListItemBinding4
import jp.co.lorrovia.domain.scenes.coupon.entity.CampaignCoupon
import jp.co.lorrovia.presentation.scenes.mybox.top.MyBoxItemSwipeBehavior
import jp.co.lorrovia.presentation.scenes.mybox.top.MyBoxTopViewModel
import jp.co.lorrovia.presentation.view.DividerItemDecoration2

class MyBoxCampaignCouponBindableItem(
    val coupon: CampaignCoupon,
    val uiModel: MyBoxCampaignCouponUiModel,
    val viewModel: MyBoxTopViewModel,
    private val onSwipeCancel: () -> Unit,
) : com.xwray.groupie.databinding.BindableItem<MyBoxListItemBinding4>(MyBoxItemKey.CampaignCouponKey(coupon).id),
    DividerItemDecoration2.DividedItem, MyBoxItemSwipeBehavior.Swipeable {

    /**
     * Made on the first bind and kept for the item's lifetime.
     */
    private var thumbnailPlaceholder: ProgressDrawable? = null

    override fun getLayout(): Int = R.layout.list_item_my_box_campaign_coupon

    override fun getSwipeDirs(): Int = 4

    /**
     * Only forwards to onSwipeCancel.
     */
    override fun reset() {
        onSwipeCancel()
    }

    override fun bind(viewBinding: MyBoxListItemBinding4, position: Int) {
        viewBinding.listItemModel = uiModel

        // Shared by checkBox and separator; invalidateAll makes the binding show the checked value
        // just written into uiModel.
        View.OnClickListener {
            uiModel.checked = viewModel.toggleCheck(coupon)
            viewBinding.invalidateAll()
        }.also {
            viewBinding.checkBox.setOnClickListener(it)
            viewBinding.separator.setOnClickListener(it)
        }

        with(thumbnailPlaceholder ?: ProgressDrawable(viewBinding.root.context).also {
            thumbnailPlaceholder = it
        }) {
            Glide.with(viewBinding.root.context)
                .load(uiModel.thumbnailUrl)
                .placeholder(this)
                .error(R.drawable.ic_noimage_small)
                .into(viewBinding.imageView)
        }
    }

    /**
     * Only coupon and uiModel take part. uiModel.checked is a var inside a data class, so this
     * item's equality and hash follow its current check state.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MyBoxCampaignCouponBindableItem

        if (coupon != other.coupon) return false
        if (uiModel != other.uiModel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = coupon.hashCode()
        result = 31 * result + uiModel.hashCode()
        return result
    }
}
