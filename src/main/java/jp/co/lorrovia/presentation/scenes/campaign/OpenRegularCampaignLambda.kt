/*
 * Adapts a CampaignFragment into a callback that opens RegularCampaignActivity, passing the chosen
 * campaign under the CAMPAIGN extra.
 */
package jp.co.lorrovia.presentation.scenes.campaign

import android.content.Intent
import jp.co.lorrovia.presentation.scenes.regularcampaign.RegularCampaignActivity
import app.campaign.model.RegularCampaign

/**
 * Opens the regular campaign screen for the selected campaign.
 */
internal class OpenRegularCampaignLambda internal constructor(
    private val fragment: CampaignFragment
) : (RegularCampaign) -> Unit {
    override fun invoke(campaign: RegularCampaign) {
        // With no host activity, the call does nothing; the activity serves only as the intent's
        // context.
        fragment.activity?.apply {
            val intent = Intent(this, RegularCampaignActivity::class.java)
                .putExtra("CAMPAIGN", campaign)
            fragment.startActivity(intent)
        }
    }
}
