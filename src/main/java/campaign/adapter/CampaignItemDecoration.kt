/*
 * Adds bottom spacing under campaign list rows in a RecyclerView, chosen by each row's view type;
 * every other row gets no spacing.
 */
package campaign.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jp.co.lorrovia.android.R

class CampaignItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * The spacing is read from resources, in pixels, once when the decoration is built.
     */
    private val itemSpacing = context.resources.getDimensionPixelSize(R.dimen.campaign_vertical_margin)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)

        // A view that has no adapter position, such as one being removed, gets no offset.
        if (position == RecyclerView.NO_POSITION) {
            outRect.setEmpty()
            return
        }

        val adapter = parent.adapter
        val viewType = adapter?.getItemViewType(position)
        val viewTypes = listOf(
            R.layout.list_item_recommended_campaign,
            R.layout.list_item_lottery_campaign,
            R.layout.list_item_mileage_campaign,
            R.layout.list_item_regular_campaign,
            R.layout.list_item_bonus_point_campaign
        )

        // View types are compared with layout resource ids. A null adapter gives a null type,
        // which falls to the else branch. A section header row is not in the list either, so it
        // gets no spacing.
        when (viewType) {
            R.layout.list_item_no_campaign,
            R.layout.list_item_no_bonus_point,
            in viewTypes -> outRect.set(0, 0, 0, itemSpacing)
            else -> outRect.setEmpty()
        }
    }
}
