/*
 * Forwards each campaign UI model to the fragment's campaign adapter by submitting its list.
 */
package jp.co.lorrovia.presentation.scenes.home

import jp.co.lorrovia.presentation.scenes.home.campaign.HomeCampaignsUiModel

class CampaignListObserver(
    private val fragment: HomeFragment,
) : (HomeCampaignsUiModel) -> Unit {
    override fun invoke(campaignList: HomeCampaignsUiModel) {
        fragment.campaignAdapter.submitList(campaignList.list)
    }
}
