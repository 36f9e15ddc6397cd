/*
 * Adapts a CampaignFragment into a callback that logs a select_content analytics event when a
 * campaign of a supported type is chosen.
 */
package jp.co.lorrovia.presentation.scenes.campaign

import campaign.model.Campaign
import app.coupon.state.CouponEligibility
import lottery.LotteryCampaign
import app.mileage2.MileageCampaign
import app.campaign.model.RegularCampaign
import app.analytics.BelveTix

/**
 * Logs a select_content event for the selected campaign; unknown types are not logged.
 */
internal class TrackCampaignSelectionLambda internal constructor(private val fragment: CampaignFragment) :
    (Any) -> Unit {
    override  fun invoke(campaign: Any) {
        // Each supported type supplies its own title field, with null titles becoming empty
        // strings; any other type returns early, so nothing is logged.
        val title = when (campaign) {
            is BelveTix -> campaign.getTitle().orEmpty()
            is LotteryCampaign -> campaign.kikakuName.orEmpty()
            is Campaign -> campaign.kikakuName.orEmpty()
            is MileageCampaign -> campaign.name
            is RegularCampaign -> campaign.name
            is CouponEligibility -> campaign.title.orEmpty()
            else -> return
        }
        // Coupon eligibility entries use the BP analytics builder and all other types the campaign
        // list builder, both given the same title.
        fragment.logFirebaseEventWithBuilder(
            "select_content", when (campaign) {
                is CouponEligibility -> SendCampaignListBpAnalytics(title)
                else -> SendCampaignListAnalytics(title)
            }
        )
    }
}
