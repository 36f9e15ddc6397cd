/*
 * Sets the spacing around each topics row by the type of its view holder. Every margin is read
 * once, in pixels, at construction. Content cards get column-dependent side margins and a larger
 * bottom margin on the last adapter item. Dividers and the empty view get only a top offset.
 */
package jp.co.lorrovia.presentation.scenes.topics.topic

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.lorrovia.android.R

class TopicsItemDecoration(context: Context): RecyclerView.ItemDecoration() {
    private val sectionHorizontalMargin = context.resources.getDimensionPixelSize(R.dimen.topics_section_horizontal_margin)
    private val sectionTopMargin = context.resources.getDimensionPixelSize(R.dimen.topics_section_top_margin)
    private val sectionBottomMargin = context.resources.getDimensionPixelSize(R.dimen.topics_section_bottom_margin)
    private val contentHorizontalMargin = context.resources.getDimensionPixelSize(R.dimen.topics_content_horizontal_margin)
    private val contentHorizontalMarginHalf = context.resources.getDimensionPixelSize(R.dimen.topics_content_horizontal_margin_half)
    private val contentTopMargin = context.resources.getDimensionPixelSize(R.dimen.topics_content_top_margin)
    private val contentBottomMargin = context.resources.getDimensionPixelSize(R.dimen.topics_content_bottom_margin)
    private val contentLastBottomMargin = context.resources.getDimensionPixelSize(R.dimen.topics_content_last_bottom_margin)
    private val dividerTopMargin = context.resources.getDimensionPixelSize(R.dimen.topics_divider_top_margin)
    private val emptyTopMargin = context.resources.getDimensionPixelSize(R.dimen.topics_empty_top_margin)
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A view with no holder, or with an unmatched holder type, falls through the when without
        // setting any offsets.
        with(parent.findContainingViewHolder(view)) {
            when(this) {
                is TopicAdapter.SectionViewHolder -> {
                    outRect.set(sectionHorizontalMargin, sectionTopMargin, sectionHorizontalMargin, sectionBottomMargin)
                }
                is TopicAdapter.ContentViewHolder -> {
                    // If the layout params are not grid params, this is null and spanIndex is
                    // null. Null differs from LEFT_ITEM_INDEX, so the card gets right-column
                    // margins: half on the left, full on the right.
                    with(view.layoutParams as? GridLayoutManager.LayoutParams) {
                        // The adapter position is compared with state.itemCount - 1; with 10
                        // items, only position 9 gets contentLastBottomMargin.
                        val currentIndex = parent.getChildAdapterPosition(view)
                        // The left column gets the full outer margin and half the gutter; other columns the reverse.
                        outRect.set(
                            if (this?.spanIndex != LEFT_ITEM_INDEX) contentHorizontalMarginHalf else contentHorizontalMargin,
                            contentTopMargin,
                            if (this?.spanIndex == LEFT_ITEM_INDEX) contentHorizontalMarginHalf else contentHorizontalMargin,
                            if (currentIndex != state.itemCount - 1) contentBottomMargin else contentLastBottomMargin
                        )
                    }
                }
                is TopicAdapter.DividerViewHolder -> {
                    // Dividers span the full width, so they get no side or bottom offset.
                    outRect.set(0, dividerTopMargin, 0, 0)
                }
                is TopicAdapter.EmptyViewHolder -> {
                    outRect.set(0, emptyTopMargin, 0, 0)
                }

            }
        }
    }
    companion object {
        /**
         * Span index 0 is the first column of the two-column grid.
         */
        const val LEFT_ITEM_INDEX = 0
    }
}
