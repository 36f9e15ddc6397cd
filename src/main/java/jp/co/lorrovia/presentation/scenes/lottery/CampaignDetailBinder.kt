/*
 * Rebinds both footer buttons for each campaign it receives: buttonLiner gets a detail listener
 * that captures this campaign, which may be null, and buttonFilled gets the apply listener.
 */
package jp.co.lorrovia.presentation.scenes.lottery

import lottery.LotteryCampaign

internal class CampaignDetailBinder(
    private val fragment: LotteryCampaignFragment
) : (LotteryCampaign?) -> Unit {
    override fun invoke(lotteryCampaign: LotteryCampaign?) {
        fragment.binding.buttonLiner.setOnClickListener(DetailButtonClickListener(fragment, lotteryCampaign))
        fragment.binding.buttonFilled.setOnClickListener(ApplyButtonClickListener(fragment))
    }
}
