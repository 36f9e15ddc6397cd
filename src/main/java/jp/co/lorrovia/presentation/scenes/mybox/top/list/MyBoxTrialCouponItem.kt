/*
 * Groupie data-binding row for one trial coupon, built like the special coupon row but keyed by
 * MyBoxEntryKey and with taps disabled for items in a planned stop. bind sets listModel and
 * trialTag, wires or clears the checkbox and divider listeners, and loads the thumbnail into
 * iconImage with Glide. reset sends the swipe result to onSwipe, or to onSwipeCancel when the
 * coupon state is locked. equals and hashCode use only uiModel, tagUiModel and myBoxItem.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top.list

import android.view.View
import com.bumptech.glide.Glide
import drawable.ProgressDrawable
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.MyBoxTrialCouponBinding as ListItemMyBoxTrialCouponBinding
import jp.co.lorrovia.domain.scenes.mybox.entity.MyBoxItem
import jp.co.lorrovia.presentation.scenes.coupon.list.TrialCouponTagUiModel
import jp.co.lorrovia.presentation.scenes.mybox.top.MyBoxItemSwipeBehavior
import jp.co.lorrovia.presentation.scenes.mybox.top.MyBoxTopViewModel
import jp.co.lorrovia.presentation.view.DividerItemDecoration2
import com.xwray.groupie.databinding.BindableItem

/**
 * Row for a trial coupon. Its id comes from MyBoxItemKey.MyBoxEntryKey(myBoxItem), so rows built
 * for the same MyBoxItem share an id.
 */
class MyBoxTrialCouponItem(
    val uiModel: MyBoxItemUiModel,
    val tagUiModel: TrialCouponTagUiModel,
    val viewModel : MyBoxTopViewModel,
    val myBoxItem: MyBoxItem,
    val onSwipe: (MyBoxItem) -> Unit,
    val onSwipeCancel: () -> Unit,
) : BindableItem<ListItemMyBoxTrialCouponBinding>(MyBoxItemKey.MyBoxEntryKey(myBoxItem).id), DividerItemDecoration2.DividedItem, MyBoxItemSwipeBehavior.Swipeable {
    /**
     * Created on the first bind and reused by every later bind of this instance.
     */
    private var placeholder: ProgressDrawable? = null

    override fun reset() {
        // A locked coupon state rejects the swipe
        if (myBoxItem.couponState?.isLocked == true) {
            onSwipeCancel()
        } else {
            onSwipe(myBoxItem)
        }
    }

    override fun getLayout(): Int = R.layout.list_item_my_box_trial_coupon

    override fun getSwipeDirs(): Int = 4

    override fun bind(viewBinding: ListItemMyBoxTrialCouponBinding, position: Int) {
        viewBinding.listModel = uiModel
        viewBinding.trialTag = tagUiModel

        // An item in a planned stop has its click listeners cleared by this bind, so taps on it never
        // reach onItemChecked from here.
        if (!myBoxItem.isInPlannedStop) {
            val onClickListener = View.OnClickListener {
                // isChecked is read at tap time, so the view model gets the checkbox state as it
                // is at that moment.
                viewModel.onItemChecked(myBoxItem, viewBinding.checkBox.isChecked)
            }
            viewBinding.checkBox.setOnClickListener(onClickListener)
            viewBinding.divider.setOnClickListener(onClickListener)
        } else {
            // Setting null replaces any listener a previous bind left on these views, which
            // matters when a recycled view last showed an item not in a planned stop.
            viewBinding.checkBox.setOnClickListener(null)
            viewBinding.divider.setOnClickListener(null)
        }

        var placeholder = this.placeholder
        if (placeholder == null) {
            placeholder = ProgressDrawable(viewBinding.root.context)
            this.placeholder = placeholder
        }
        Glide.with(viewBinding.root.context)
            .load(uiModel.thumbnailUrl)
            .placeholder(placeholder)
            .error(R.drawable.ic_noimage_small)
            .into(viewBinding.iconImage)

    }

    /**
     * viewModel and the two callbacks take no part, keeping equals in line with hashCode, which
     * mixes the same three fields with the factor 31.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MyBoxTrialCouponItem
        if (uiModel != other.uiModel) return false
        if (tagUiModel != other.tagUiModel) return false
        if (myBoxItem != other.myBoxItem) return false
        return true
    }

    override fun hashCode(): Int {
        var result = uiModel.hashCode()
        result = 31 * result + tagUiModel.hashCode()
        result = 31 * result + myBoxItem.hashCode()
        return result
    }

    /**
     * Lists viewModel and the callbacks too, although equality ignores them.
     */
    override fun toString(): String =
        "MyBoxTrialCouponItemBindableItem(uiModel=" + uiModel + ", tagUiModel=" + tagUiModel + ", viewModel=" + viewModel +
            ", myBoxItem=" + myBoxItem + ", onSwipe=" + onSwipe + ", onSwipeCancel=" + onSwipeCancel + ")"

}
