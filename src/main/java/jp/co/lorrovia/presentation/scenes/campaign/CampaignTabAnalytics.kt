/*
 * Supplies Firebase Analytics parameters for a campaign-list tab event. The content type is fixed
 * and the item id depends on the tab.
 */
package jp.co.lorrovia.presentation.scenes.campaign

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

internal class CampaignTabAnalytics(
    private val campaignTab: CampaignFragment.CampaignTab
) : Function1<ParametersBuilder, Unit> {
    override fun invoke(params: ParametersBuilder) {
        params.param(
            FirebaseAnalytics.Param.CONTENT_TYPE,
            "campaign_list"
        )
        params.param(
            FirebaseAnalytics.Param.ITEM_ID,
            when (campaignTab) {
                CampaignFragment.CampaignTab.Campaign -> "tab_campaign"
                CampaignFragment.CampaignTab.BonusPoint -> "tab_bp"
            }
        )
    }
}
