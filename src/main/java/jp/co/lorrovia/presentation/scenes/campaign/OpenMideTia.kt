package jp.co.lorrovia.presentation.scenes.campaign

import android.content.Intent
import jp.co.lorrovia.presentation.scenes.midetia.MideTiaActivity
import campaign.model.Campaign

class OpenMideTia(private val fragment: CampaignFragment) : (Campaign) -> Unit {

    override fun invoke(campaign: Campaign) {
        // requireActivity throws if the fragment is detached; the campaign is sent under the
        // "mideTiaItem" extra.
        fragment.requireActivity().let { activity ->
            activity.startActivity(
                Intent(activity, MideTiaActivity::class.java)
                    .putExtra("mideTiaItem", campaign)
            )
        }
    }
}
