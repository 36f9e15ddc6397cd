/*
 * Adapts a CampaignFragment into a callback that opens LotteryCampaignActivity, passing the chosen
 * campaign under the EXTRA_LOTTERY_CAMPAIGN extra.
 */
package jp.co.lorrovia.presentation.scenes.campaign

import android.content.Intent
import jp.co.lorrovia.presentation.scenes.lottery.LotteryCampaignActivity
import lottery.LotteryCampaign

/**
 * Opens the lottery campaign screen for the selected campaign.
 */
internal class OpenLotteryCampaignLambda internal constructor(
    private val fragment: CampaignFragment
) : (LotteryCampaign) -> Unit {
    override fun invoke(campaign: LotteryCampaign) {
        // With no host activity, the call does nothing; the activity serves only as the intent's
        // context.
        fragment.activity?.apply {
            val intent = Intent(this, LotteryCampaignActivity::class.java)
                .putExtra("EXTRA_LOTTERY_CAMPAIGN", campaign)
            fragment.startActivity(intent)
        }
    }
}
