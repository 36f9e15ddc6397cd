/*
 * After each layout pass of the parent ConstraintLayout, every referenced child that is not GONE
 * is shown or hidden. The test is whether the child's bounds plus its margins fit inside the
 * container's padded area. Bounds come from bounds(), which combines the view's position in the
 * window with its measured size.
 */
package jp.co.lorrovia.presentation.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintHelper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MarginLayoutParamsCompat

/**
 * 参照しているviewのうち、マージンを含めた領域が[ConstraintLayout]のパディングの内側に収まらないものを[INVISIBLE]にします。
 */
class OverflowHider : ConstraintHelper {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs, 0)

    override fun updatePostLayout(container: ConstraintLayout?) {
        container ?: return
        referencedIds.forEach { referencedId ->
            container.getViewById(referencedId)?.let { child ->
                if (child.visibility != GONE) {
                    // Both rectangles use window coordinates, so the container's own offset within
                    // the window cancels out.
                    val hideArea = container.bounds()
                    val areaLeft = hideArea.left + container.paddingStart
                    val areaTop = hideArea.top + container.paddingTop
                    val areaRight = hideArea.right - container.paddingEnd
                    val areaBottom = hideArea.bottom - container.paddingBottom
                    val childBounds = child.bounds()

                    // A child whose layoutParams are not MarginLayoutParams is treated as having
                    // zero margins.
                    val childLeft = childBounds.left - ((child.layoutParams as? ViewGroup.MarginLayoutParams)
                        ?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0)
                    val childTop = childBounds.top - ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
                    val childRight = childBounds.right + ((child.layoutParams as? ViewGroup.MarginLayoutParams)
                        ?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0)
                    val childBottom = childBounds.bottom + ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
                    // Example: with an area left edge of 16 and a child at left 20 with a start
                    // margin of 8, childLeft is 12, which is less than 16. The child becomes
                    // INVISIBLE even though its own box fits.
                    if (!(childLeft >= areaLeft && childTop >= areaTop && childRight <= areaRight && childBottom <= areaBottom)) {
                        child.visibility = INVISIBLE
                    } else {
                        child.visibility = VISIBLE
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun View.bounds(): Rect {
            val p = intArrayOf(0, 0)
            this@bounds.getLocationInWindow(p)
            val l = p[0]
            val t = p[1]
            val r = l + this@bounds.measuredWidth
            val b = t + this@bounds.measuredHeight
            return Rect(l, t, r, b)
        }
    }
}
