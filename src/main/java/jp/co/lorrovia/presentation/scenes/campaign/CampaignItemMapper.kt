/*
 * Builds one CampaignListItem per campaign, in input order. Each item combines its code-validity
 * check, a coloring flag and the view model's shared click handler.
 */
package jp.co.lorrovia.presentation.scenes.campaign

import campaignlist.CampaignListItem
import app.coupon.state.CouponEligibility
import app.coupon.state.CouponStatus

/**
 * ボーナスポイントキャンペーンをリストの項目に変換する。
 */
internal class CampaignItemMapper(
    private val campaigns: List<CouponEligibility>,
    private val groupStates: List<CouponStatus>,
    private val model: CampaignViewModel
) {
    suspend fun map(): List<CampaignListItem> {
        return campaigns.map { campaign ->
            val isCodeValid = model.model.isCampaignCodeValid(campaign.campaignId)
            // Coloring is on only for a user who is both verified and enabled and has not yet got
            // this campaign's coupon according to groupStates.
            val coloringRequired =
                model.userDataModel.isVerified && model.userDataModel.isEnabled &&
                        !campaign.hasGotCoupon(groupStates)
            CampaignListItem(
                campaign,
                coloringRequired,
                isCodeValid,
                model.onCampaignClick
            )
        }
    }
}
