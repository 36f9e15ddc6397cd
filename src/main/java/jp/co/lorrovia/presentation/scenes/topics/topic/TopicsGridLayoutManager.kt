/*
 * Sets up a two-column vertical grid whose span lookup widens rows by the adapter's view type.
 * Type-1 items pair up two per row, and types 0, 2 and 3 fill a row.
 */
package jp.co.lorrovia.presentation.scenes.topics.topic

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The span count passed to the superclass is a literal 2, which must stay equal to SPAN_COUNT for
 * the lookup below to fit the grid.
 */
internal class TopicsGridLayoutManager(context: Context, private val adapter: TopicAdapter): GridLayoutManager(context, 2, RecyclerView.VERTICAL, false) {
    companion object {
        const val SPAN_COUNT = 2
    }
    init {
        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // View type 1 takes half a row; view types 0, 2 and 3 take the whole row.
                return when (adapter.getItemViewType(position)) {
                    0 -> SPAN_COUNT
                    1 -> SPAN_COUNT / 2
                    2, 3 -> SPAN_COUNT
                    else -> 0
                }
            }
        }
    }
}
