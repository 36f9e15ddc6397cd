/*
 * Spaces pickup banners horizontally with one half-margin dimension, read when the decoration is
 * created.
 */
package jp.co.lorrovia.presentation.scenes.home.pickupbanner

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jp.co.lorrovia.android.R

/**
 * PickupBannerItemDecoration
 * ピックアップバナーのアイテム間要素のマージン
 */
class PickupBannerItemDecoration(
        /**
         * コンテキスト
         */
    context: Context
) : RecyclerView.ItemDecoration() {
    /**
     * 各アイテム間のマージンサイズ
     */
    private val margin = context.resources.getDimensionPixelSize(R.dimen.pickup_banner_horizontal_margin_half)

    /**
     * RecyclerView の各アイテムに対して適用するマージンの実装
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Each banner gets the half-margin on both sides and nothing above or below, so neighbours
        // sit a full margin apart; visibleItemCount counts the same two half-margins per item.
        outRect.set(margin, 0, margin, 0)
    }
}
