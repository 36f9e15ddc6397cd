/*
 * Adapts a CampaignFragment into a callback that opens MileageCampaignActivity, passing the chosen
 * campaign under CAMPAIGN and its name under CAMPAIGN_NAME.
 */
package jp.co.lorrovia.presentation.scenes.campaign

import android.content.Intent
import jp.co.lorrovia.presentation.scenes.mileage.MileageCampaignActivity
import app.mileage2.MileageCampaign

/**
 * Opens the mileage campaign screen for the selected campaign.
 */
internal class OpenMileageCampaignLambda internal constructor(
    private val fragment: CampaignFragment
) : (MileageCampaign) -> Unit {
    override fun invoke(campaign: MileageCampaign) {
        // With no host activity, the call does nothing; the activity serves only as the intent's
        // context.
        fragment.activity?.apply {
            val intent = Intent(this, MileageCampaignActivity::class.java)
                .putExtra("CAMPAIGN", campaign)
                .putExtra("CAMPAIGN_NAME", campaign.name)
            fragment.startActivity(intent)
        }
    }
}
