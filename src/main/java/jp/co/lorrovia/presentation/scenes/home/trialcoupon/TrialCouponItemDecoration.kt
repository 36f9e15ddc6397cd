/*
 * Gives every trial coupon cell the same spacing, read once from dimension resources: the
 * horizontal value on both sides and the vertical value above and below.
 */
package jp.co.lorrovia.presentation.scenes.home.trialcoupon

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jp.co.lorrovia.android.R

/**
 * スワイプアイテムの余白を調整する
 */
class TrialCouponItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val horizontalMargin = context.resources
        .getDimensionPixelSize(R.dimen.home_trial_coupon_horizontal_margin_half)
    private val verticalMargin = context.resources
        .getDimensionPixelSize(R.dimen.home_trial_coupon_vertical_margin)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Neighbouring cells each add horizontalMargin, so the gap between two cells is twice that
        // value, while the list edges get it once.
        outRect.set(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin)
    }
}
