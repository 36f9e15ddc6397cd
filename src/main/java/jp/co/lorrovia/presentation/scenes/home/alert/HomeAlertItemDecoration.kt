package jp.co.lorrovia.presentation.scenes.home.alert

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * お知らせ一覧のRecyclerViewの余白設定
 */
class HomeAlertItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val verticalSpacing = (ITEM_SPACING_DP * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only rows after the first get the gap, so the list has no extra space above its first
        // alert.
        val position = parent.getChildAdapterPosition(view)
        outRect.set(0, if (position > 0) verticalSpacing else 0, 0, 0)
    }

    private companion object {
        const val ITEM_SPACING_DP = 8
    }
}
