/*
 * Sets identical offsets around every coupon cell, using sizes read once from dimension resources.
 */
package jp.co.lorrovia.presentation.scenes.home.appcoupon

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jp.co.lorrovia.android.R

/**
 * アプリクーポン一覧のRecyclerViewのマージン設定
 */
class AppCouponItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * Each cell takes half the horizontal margin on each side, so adjacent cells end up one full
     * margin apart.
     */
    private val horizontalMarginHalf = context.resources.getDimensionPixelSize(R.dimen.home_app_coupon_horizontal_margin_half)
    private val verticalMargin = context.resources.getDimensionPixelSize(R.dimen.home_app_coupon_vertical_margin)

    /**
     * RecyclerViewのマージン設定
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position is ignored, so edge cells get the same offsets as inner ones.
        outRect.set(
            horizontalMarginHalf,
            verticalMargin,
            horizontalMarginHalf,
            verticalMargin,
        )
    }
}
