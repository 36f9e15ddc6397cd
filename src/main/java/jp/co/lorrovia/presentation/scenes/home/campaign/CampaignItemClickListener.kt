/*
 * Forwards a tap on a campaign row to the holder's callback, passing that row's campaign and the
 * position captured when the listener was created at bind time.
 */
package jp.co.lorrovia.presentation.scenes.home.campaign

import android.view.View

class CampaignItemClickListener(
    private val holder: CampaignListAdapter2.CampaignViewHolder,
    private val item: CampaignListAdapter2.Item,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        holder.onClickItem.invoke(item.campaign,position)
    }

}
