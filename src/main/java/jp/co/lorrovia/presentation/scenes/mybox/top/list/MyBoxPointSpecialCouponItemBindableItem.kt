/*
 * Binds one special-coupon row in the box list. Check taps go to the view model, the checkbox icon
 * and point text style follow the item model, and the thumbnail loads through Glide. The item id
 * comes from the box element key, and a swipe reset either cancels or forwards the swipe depending
 * on the coupon state.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top.list

import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.widget.TextViewCompat
import com.bumptech.glide.Glide
import drawable.LoadingProgressDrawable
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.MyBoxListItemBinding
import jp.co.lorrovia.domain.scenes.mybox.entity.MyBoxItem
import jp.co.lorrovia.presentation.scenes.coupon.list.SpecialCouponTagUiModel
import jp.co.lorrovia.presentation.scenes.mybox.top.MyBoxItemSwipeBehavior
import jp.co.lorrovia.presentation.scenes.mybox.top.MyBoxTopViewModel
import jp.co.lorrovia.presentation.view.DividerItemDecoration2

class MyBoxPointSpecialCouponItemBindableItem(
    val uiModel: MyBoxItemUiModel,
    val tagUiModel: SpecialCouponTagUiModel,
    val viewModel: MyBoxTopViewModel,
    private val myBoxItem: MyBoxItem,
    private val onSwipe: (MyBoxItem) -> Unit,
    private val onSwipeCancel: () -> Unit,
) : com.xwray.groupie.databinding.BindableItem<MyBoxListItemBinding>(MyBoxItemKey.MyBoxElementKey(myBoxItem).id),
    DividerItemDecoration2.DividedItem,
    MyBoxItemSwipeBehavior.Swipeable {

    /**
     * Created on the first bind and reused after that, so rebinding the same item keeps a single
     * placeholder drawable.
     */
    private var imageTransformation: LoadingProgressDrawable? = null

    @LayoutRes
    override fun getLayout() = R.layout.list_item_my_box_point_special_coupon

    override fun getSwipeDirs(): Int = 4

    override fun bind(binding: MyBoxListItemBinding, position: Int) {

        binding.listItem = uiModel
        binding.couponTag = tagUiModel
        // One listener serves both the checkbox and the divider, so a tap on either one goes
        // through the view model.
        val onCheckClick = View.OnClickListener { viewModel.onCheckClick(uiModel) }
        binding.checkBox.setOnClickListener(onCheckClick)
        binding.divider.setOnClickListener(onCheckClick)

        // The disabled state wins: a disabled checkbox shows the disabled icon even when it is
        // checked.
        binding.checkBox.setButtonDrawable(
            if (!uiModel.checkBoxEnabled) R.drawable.ic_checkbox_disabled
            else if (uiModel.checked) R.drawable.ic_checkbox_checked
            else R.drawable.ic_checkbox_unchecked
        )
        TextViewCompat.setTextAppearance(binding.textFour, uiModel.usePointTextStyleResId)

        val imageTransformation = imageTransformation
            ?: LoadingProgressDrawable(binding.root.context).also { imageTransformation = it }
        // The shared placeholder shows while the image loads, and a failed load shows the small
        // no-image drawable.
        Glide.with(binding.root.context).load(uiModel.thumbnailUrl)
            .placeholder(imageTransformation).error(R.drawable.ic_noimage_small).into(binding.imageTwo)
    }

    override fun reset() {
        // Only a coupon whose state says the gift is usable cancels the swipe. A null state or a
        // false value passes the item to onSwipe.
        if (myBoxItem.couponState?.isGiftUsable == true) {
            onSwipeCancel()
        }
        else {
            onSwipe(myBoxItem)
        }
    }

    // viewModel とコールバックは比較対象外
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly, so a subclass never equals this item. The view model and
        // callbacks are left out here and in hashCode.
        if (javaClass != other?.javaClass) return false

        other as MyBoxPointSpecialCouponItemBindableItem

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

    override fun toString(): String {
        return "MyBoxPointSpecialCouponItemBindableItem(uiModel=$uiModel, tagUiModel=$tagUiModel, viewModel=$viewModel, myBoxItem=$myBoxItem, onSwipe=$onSwipe, onSwipeCancel=$onSwipeCancel)"
    }
}
