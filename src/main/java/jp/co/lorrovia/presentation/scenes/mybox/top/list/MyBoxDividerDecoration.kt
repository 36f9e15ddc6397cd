/*
 * Draws a divider under each decorated RecyclerView row, split into an optional inset start
 * segment drawn with offsetDivider and the main divider across the rest of the width.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupieViewHolder
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.view.DividerItemDecoration2
import kotlin.math.roundToInt

class MyBoxDividerDecoration(context: Context) : DividerItemDecoration2(
    context,
    context.resources.getDimensionPixelSize(R.dimen.my_box_divider_offset),
    6,
) {
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Nothing is drawn while no divider drawable is set.
        val divider = divider ?: return

        canvas.save()
        val (left, right) = getHorizontalBounds(canvas, parent)
        parent.children.forEachIndexed { i, child ->
            if (isDecorated(child, parent)) {
                val bounds = Rect()
                parent.getDecoratedBoundsWithMargins(child, bounds)
                // Adding translationY keeps the divider attached to a row that is moving or
                // animating.
                val baseline = bounds.bottom + child.translationY.roundToInt()

                // The next row is found by child view order, not adapter position. The last
                // attached child has no next row, so it keeps the inset.
                val bindableItem = if (i + 1 < parent.childCount) {
                    (parent.getChildViewHolder(parent.getChildAt(i + 1)) as? GroupieViewHolder)?.item
                } else {
                    null
                }

                // No start inset when the next row is a MyBoxMoreCampaignCouponBindableItem
                val hasOffsetMargin = bindableItem !is MyBoxMoreCampaignCouponBindableItem
                val offset = startInset.takeIf { hasOffsetMargin } ?: 0
                // Example: left 0, right 1080, offset 48, height 2 and baseline 300 give an offset
                // segment of (0, 298, 48, 300) and a main divider of (48, 298, 1080, 300). With
                // offset 0 the segment is skipped and the divider spans 0 to 1080.
                offsetDivider?.takeIf { offset > 0 }?.let {
                    it.setBounds(
                        left,
                        baseline - divider.intrinsicHeight,
                        left + offset,
                        baseline
                    )
                    it.draw(canvas)
                }

                divider.setBounds(
                    left + offset,
                    baseline - divider.intrinsicHeight,
                    right,
                    baseline
                )
                divider.draw(canvas)
            }
        }
        canvas.restore()
    }
}
