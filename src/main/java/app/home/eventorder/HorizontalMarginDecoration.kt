/*
 * Gives every RecyclerView item equal left and right spacing, read from a dimension resource.
 */
package app.home.eventorder

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jp.co.lorrovia.android.R

/**
 * 水平マージンデコレーション
 *
 * @param context context
 * @property horizontalMargin 水平マージン
 * @constructor コンストラクタ
 */
class HorizontalMarginDecoration(
    context: Context,
) :
    RecyclerView.ItemDecoration() {

    /**
     * Read in pixels once, at construction. Each item gets this margin on both sides, so
     * neighbours end up twice as far apart: 8px per side gives a 16px gap.
     */
    private val horizontalMargin =
        context.resources.getDimensionPixelSize(R.dimen.home_event_order_horizontal_margin_half)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(horizontalMargin, 0, horizontalMargin, 0)
    }
}
