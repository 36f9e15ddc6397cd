/*
 * Footer row that asks for more campaign coupons. A tap sets a loading flag, swaps the content for
 * a progress bar and then calls onClick.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top.list

import android.view.View
import com.xwray.groupie.databinding.BindableItem
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ListItemBinding

/**
 * コンポーネント: キャンペーンクーポンをもっとみるitem
 *
 * @param onClick タップ時に呼ばれる
 */
internal class MyBoxMoreCampaignCouponBindableItem(
    private val onClick: () -> Unit,
) : BindableItem<ListItemBinding>(MyBoxItemKey.EmptyStateKey.id) {

    /**
     * Nothing in this class sets it back to false, so the progress bar stays until the item is
     * replaced or the flag is reset from outside.
     */
    var isInLoading: Boolean = false

    /**
     * Never equal to anything, even itself, so any comparison of contents treats the row as
     * changed.
     */
    override fun equals(other: Any?) = false

    override fun hashCode() = isInLoading.hashCode()

    override fun getLayout() = R.layout.list_item_my_box_more_campaign_coupon

    override fun bind(viewBinding: ListItemBinding, position: Int) {
        viewBinding.root.setOnClickListener {
            isInLoading = true
            viewBinding.applyLoadingState()
            onClick()
        }
        // Applied on every bind so a reused view shows the current flag.
        viewBinding.applyLoadingState()
    }

    private fun ListItemBinding.applyLoadingState() {
        if (isInLoading) {
            backgroundView.visibility = View.INVISIBLE
            divider.visibility = View.INVISIBLE
            captionText.visibility = View.INVISIBLE
            iconImage.visibility = View.INVISIBLE
            progressBar.visibility = View.VISIBLE
        } else {
            backgroundView.visibility = View.VISIBLE
            divider.visibility = View.VISIBLE
            captionText.visibility = View.VISIBLE
            iconImage.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
        }
    }

    override fun toString() = "MyBoxMoreCampaignCouponBindableItem(isInLoading=$isInLoading, onClick=$onClick)"
}
