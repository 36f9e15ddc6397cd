/*
 * Limits left swipes on my-box coupon rows to a fixed distance and moves only the inner card view.
 * The card being drawn is kept in swipedView, so that clearSwipe can snap it back and redraw the
 * adapter when the touch goes idle or when callers ask. A finished left swipe resets the item
 * through Swipeable, and rows cannot be dragged to reorder.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.TouchCallback
import jp.co.lorrovia.android.R

/**
 * マイBOXクーポンアイテムのスワイプ処理。
 */
class MyBoxItemSwipeBehavior(
    private val maxSwipeDistance: Float,
    private val targetAdapter: GroupAdapter<GroupieViewHolder>
) : TouchCallback() {

    private var swipedView: View? = null

    fun clearSwipe() {
        swipedView?.let { v ->
            getDefaultUIUtil().clearView(v)
            targetAdapter.notifyDataSetChanged()
        }
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        // The threshold is a fraction of the card width. For example, with maxSwipeDistance 100
        // and a 200px card, the threshold is 0.5. Rows without a card use the default threshold.
        return viewHolder.itemView.findViewById<View>(R.id.card)
            ?.let { maxSwipeDistance / it.width }
            ?: super.getSwipeThreshold(viewHolder)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        viewHolder.adapterPosition
            .takeIf { it != RecyclerView.NO_POSITION }
            ?.let {
                if (direction == ItemTouchHelper.LEFT) {
                    (targetAdapter.getItem(it) as Swipeable).reset()
                }
            }
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            val cardView = viewHolder.itemView.findViewById<View>(R.id.card) ?: return
            // Rightward motion is pinned to 0 and leftward motion is capped. For example, dX -300
            // with a maximum of 120 becomes -120.
            val newDx = if (dX < 0) dX.coerceAtLeast(-maxSwipeDistance) else 0f
            getDefaultUIUtil().onDraw(c, recyclerView, cardView, newDx, dY, actionState, isCurrentlyActive)
            swipedView = cardView
        }

        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            clearSwipe()
        }
    }

    /**
     * スワイプに関する表示をリセットする。
     */
    interface Swipeable {
        fun reset()
    }
}
