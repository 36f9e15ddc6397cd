/*
 * Gives every campaign item the same left and right offset of half the horizontal margin and no
 * vertical offset, so two adjacent items end up twice that dimension apart.
 */
package jp.co.lorrovia.presentation.scenes.home.campaign

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jp.co.lorrovia.android.R

class CampaignItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val horizontalMarginHalf: Int =
        context.resources.getDimensionPixelSize(R.dimen.home_campaign_horizontal_margin_half)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(horizontalMarginHalf, 0, horizontalMarginHalf, 0)
    }
}
