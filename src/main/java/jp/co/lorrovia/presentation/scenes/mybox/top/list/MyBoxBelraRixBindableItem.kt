/*
 * Binds one swipeable, checkable list row for a BelraRixWithState, whose id comes from the hash of
 * its state's barcode. Clicks on the checkbox or divider ask MyBoxTopViewModel to toggle the
 * check, write the returned state into the shared uiModel and redraw. Glide loads the thumbnail
 * with a progress placeholder that the item keeps.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top.list

import android.view.View
import com.bumptech.glide.Glide
import drawable.ProgressDrawable
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.MyBoxListItemBinding6
import jp.co.lorrovia.domain.scenes.belrarix.entity.BelraRixWithState
import jp.co.lorrovia.presentation.scenes.mybox.top.MyBoxItemSwipeBehavior
import jp.co.lorrovia.presentation.scenes.mybox.top.MyBoxTopViewModel
import jp.co.lorrovia.presentation.view.DividerItemDecoration2

/**
 * イベントクーポンデータを表示する BindableItem
 */
class MyBoxBelraRixBindableItem(
    val belraRix: BelraRixWithState,
    val uiModel: MyBoxBelraRixUiModel,
    val viewModel: MyBoxTopViewModel,
    private val onSwipeCancel: () -> Unit,
) : com.xwray.groupie.databinding.BindableItem<MyBoxListItemBinding6>(MyBoxItemKey.BelraRixKey(belraRix).id),
    DividerItemDecoration2.DividedItem, MyBoxItemSwipeBehavior.Swipeable {

    /**
     * Created on the first bind and reused on later binds of the same item, so rebinding does not
     * allocate a new placeholder.
     */
    private var thumbnailPlaceholder: ProgressDrawable? = null

    override fun getLayout(): Int = R.layout.list_item_my_box_event_coupon

    override fun getSwipeDirs(): Int = 4

    /**
     * Runs the onSwipeCancel callback given at construction; this item keeps no swipe state of its
     * own.
     */
    override fun reset() {
        onSwipeCancel()
    }

    override fun bind(viewBinding: MyBoxListItemBinding6, position: Int) {
        viewBinding.item = uiModel

        // One listener serves both views. uiModel is changed in place, so invalidateAll is what
        // makes the binding re-read checked and redraw the checkbox.
        View.OnClickListener {
            uiModel.checked = viewModel.toggleCheck(belraRix)
            viewBinding.invalidateAll()
        }.also {
            viewBinding.checkBox.setOnClickListener(it)
            viewBinding.divider.setOnClickListener(it)
        }

        with(thumbnailPlaceholder ?: ProgressDrawable(viewBinding.root.context).also {
            thumbnailPlaceholder = it
        }) {
            // A failed load shows ic_noimage_small in place of the placeholder.
            Glide.with(viewBinding.root.context)
                .load(uiModel.thumbnailUrl)
                .placeholder(this)
                .error(R.drawable.ic_noimage_small)
                .into(viewBinding.image)
        }
    }

    /**
     * viewModel and onSwipeCancel take no part in equality. uiModel and belraRix must both
     * match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MyBoxBelraRixBindableItem

        if (uiModel != other.uiModel) return false
        if (belraRix != other.belraRix) return false

        return true
    }

    override fun hashCode(): Int {
        var result = belraRix.hashCode()
        result = 31 * result + uiModel.hashCode()
        return result
    }
}
