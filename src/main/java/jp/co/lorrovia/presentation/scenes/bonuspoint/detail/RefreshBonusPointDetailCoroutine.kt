/*
 * Reloads the bonus point detail screen for one campaign. It first saves the campaign when its
 * code is valid, ignoring any failure. It then fetches the group items and coupon statuses, and
 * publishes the detail UI model together with the items. Per-group row models are built only when
 * there are two or more items.
 */
package jp.co.lorrovia.presentation.scenes.bonuspoint.detail

import app.coupon.state.CouponEligibility
import campaign2.ReadCampaign
import jp.co.lorrovia.utils.DateHolder

internal suspend fun refreshBonusPointDetail(
    viewModel: BonusPointDetailViewModel,
    campaign: CouponEligibility,
) {
    // Any exception from the validity check, date parsing or save is discarded, so the refresh
    // still goes on to the fetches below.
    runCatching {
        if (viewModel.campaignModel.isCampaignCodeValid(campaign.campaignId)) {
            viewModel.campaignModel.saveCampaign(
                ReadCampaign(
                    campaignId = campaign.campaignId,
                    campaignType = 6,
                    startDate = DateHolder.DateTimeUtils.parseDateTime(
                        campaign.displayDate,
                        "yyyyMMddHHmmss",
                        true,
                    ),
                    endDate = DateHolder.DateTimeUtils.parseDateTime(
                        campaign.code,
                        "yyyyMMddHHmmss",
                        true,
                    ),
                ),
            )
        }
    }.getOrElse { /* nop */ }

    val items = viewModel.model.fetchCouponItems(campaign)
    val couponStatuses = viewModel.model.fetchCouponsByFilter(campaign)
    val hasCoupon = campaign.hasGotCoupon(couponStatuses)
    // isGot is true when some status for this campaign has a non-null name, and isEntry asks for
    // validity again rather than reusing the check above.
    val (isEntry, isGot) = viewModel.campaignModel.isCampaignCodeValid(campaign.campaignId) to couponStatuses.any {
        it.campaignId == campaign.campaignId && it.name != null
    }
    val uiModel = BonusPointDetailUiModel.create(
        bonusPointItem = campaign,
        groups = items,
        practicalUseFlag = hasCoupon,
        stateSelectionFlag = isEntry,
        allowSingleEntry = isGot,
    )
    viewModel.uiModel.value = uiModel
    viewModel.groupItems.value = items

    if (items.size >= 2) {
        viewModel.buildGroupUiModels(campaign, couponStatuses, items)
    }
}
