/*
 * Gives each row a fixed top and right gap, read once in pixels from dimension resources at
 * construction, while the left and bottom offsets stay zero. Changing those dimens takes effect
 * only in a newly created decoration.
 */
package jp.co.lorrovia.presentation.scenes.home.newproduct

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jp.co.lorrovia.android.R

class NewProductItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val topMargin = context.resources.getDimensionPixelSize(R.dimen.home_new_product_top_margin)
    private val rightMargin = context.resources.getDimensionPixelSize(R.dimen.home_new_product_right_margin)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, topMargin, rightMargin, 0)
    }
}
