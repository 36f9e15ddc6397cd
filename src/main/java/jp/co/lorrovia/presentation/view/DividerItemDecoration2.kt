/*
 * Draws a horizontal divider under each RecyclerView row whose Groupie item implements
 * DividedItem. getItemOffsets and onDraw both ask isDecorated, so the space reserved below a row
 * and the divider painted into it always match. onDraw clips to the padding through
 * getHorizontalBounds, paints offsetDivider across the start and end insets, and fills the rest of
 * the width with divider.
 */
package jp.co.lorrovia.presentation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupieViewHolder
import jp.co.lorrovia.android.R
import kotlin.math.roundToInt

/**
 * * [divider] main divider
 * * [offsetDivider] divider for ends
 * @param startInset left offset drawn with [offsetDivider]
 */
open class DividerItemDecoration2(
    context: Context,
    protected val divider: Drawable? = ContextCompat.getDrawable(context, R.drawable.divider),
    protected val offsetDivider: Drawable? = ContextCompat.getDrawable(context, R.drawable.offset_divider),
    protected val startInset: Int = 0,
) : RecyclerView.ItemDecoration() {

    /**
     * Set only by the secondary constructor; the primary constructor leaves it 0, so no end
     * segment is drawn.
     */
    private var endInset: Int = 0

    /**
     * The default drawables with a start inset and an end inset, both in pixels.
     */
    constructor(context: Context, startInset: Int, endInset: Int = 0) : this(
        context,
        ContextCompat.getDrawable(context, R.drawable.divider),
        ContextCompat.getDrawable(context, R.drawable.offset_divider),
        startInset
    ) {
        this.endInset = endInset
    }

    interface DividedItem

    /**
     * The single rule shared by offsets and drawing; rows whose holder is not a GroupieViewHolder
     * are never decorated.
     */
    open fun isDecorated(view: View, parent: RecyclerView): Boolean {
        val holder = parent.getChildViewHolder(view)
        return if (holder is GroupieViewHolder) {
            holder.item is DividedItem
        } else {
            false
        }
    }

    /**
     * Final, so subclasses change which rows get a divider only through isDecorated and cannot
     * reserve space that onDraw would not fill.
     */
    final override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val divider = divider
        // A null divider reserves no space, matching onDraw, which then draws nothing.
        val itemHeight = if (isDecorated(view, parent) && divider != null) {
            divider.intrinsicHeight
        } else {
            0
        }
        // Only the bottom edge is offset, so the divider sits below its row.
        outRect.set(0, 0, 0, itemHeight)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        // Saved because getHorizontalBounds may clip the canvas; the restore at the end removes
        // that clip for later drawing.
        c.save()
        val (min, max) = getHorizontalBounds(c, parent)
        parent.children.forEachIndexed { _, view ->
            val isDecorated = isDecorated(view, parent)
            if (!isDecorated) {
                return@forEachIndexed
            }
            // These bounds include the bottom offset added in getItemOffsets, so their bottom is
            // the bottom of the reserved strip.
            val decoratedBounds = Rect().also {
                parent.getDecoratedBoundsWithMargins(
                    view,
                    it,
                )
            }
            // Adding translationY keeps the divider with its row while it is animated; for a
            // bottom of 200, translation 0 and height 2, the divider spans 198 to 200.
            val top = decoratedBounds.bottom + view.translationY.roundToInt() -
                divider.intrinsicHeight
            val bottom = top + divider.intrinsicHeight
            val startPadding = startInset
            val endPadding = endInset
            // The offset segment is drawn only for a positive inset and covers min to min +
            // startInset.
            offsetDivider?.takeIf { startPadding > 0 }?.let { offsetDivider ->
                offsetDivider.setBounds(
                    min,
                    top,
                    min + startPadding,
                    bottom,
                )
                offsetDivider.draw(c)
            }
            offsetDivider?.takeIf { endPadding > 0 }?.let { offsetDivider ->
                offsetDivider.setBounds(
                    max - endPadding,
                    top,
                    max,
                    bottom,
                )
                offsetDivider.draw(c)
            }
            // With min 0, max 1080, startInset 48 and endInset 0, offsetDivider covers 0–48 and
            // divider covers 48–1080.
            divider.setBounds(min + startPadding, top, max - endPadding, bottom)
            divider.draw(c)
        }
        c.restore()
    }

    companion object {

        /**
         * When clipToPadding is set it also clips the canvas, so callers must wrap it in save and
         * restore.
         */
        fun getHorizontalBounds(canvas: Canvas, parent: RecyclerView): Pair<Int, Int> {
            val min: Int
            val max: Int
            if (parent.clipToPadding) {
                min = parent.paddingLeft
                max = parent.width - parent.paddingRight
                canvas.clipRect(
                    min,
                    parent.paddingTop,
                    max,
                    parent.height - parent.paddingBottom,
                )
            } else {
                // Without clipping, dividers span the full width, padding included.
                min = 0
                max = parent.width
            }
            return min to max
        }
    }
}
