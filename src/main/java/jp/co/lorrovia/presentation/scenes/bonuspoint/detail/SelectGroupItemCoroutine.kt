/*
 * Handles the user choosing one group item while the loading flag is set. It fetches that item's
 * coupon, and only if the coupon was obtained does it show a flash message, publish a detail model
 * with both flags set and rebuild the group rows from fresh statuses.
 */
package jp.co.lorrovia.presentation.scenes.bonuspoint.detail

import app.coupon.state.CouponEligibility
import app.coupon.state.CouponSelection
import jp.co.lorrovia.utils.Event

internal suspend fun selectGroupItem(
    viewModel: BonusPointDetailViewModel,
    campaign: CouponEligibility,
    items: List<CouponSelection>,
    item: CouponSelection,
) {
    viewModel.loading.value = true
    try {
        // An empty list exits at once, and the finally block still clears loading.
        if (items.isEmpty()) return@selectGroupItem

        val coupon = viewModel.model.fetchCouponWithOptions(campaign, item)
        if (coupon == null || !coupon.isGot) {
            // 結果がない、または未取得の場合は UI を更新しない
            return@selectGroupItem
        }

        viewModel.flashMessage.value = Event(Unit)

        val isEntry = viewModel.campaignModel.isCampaignCodeValid(campaign.campaignId)
        val uiModel = BonusPointDetailUiModel.create(
            bonusPointItem = campaign,
            groups = items,
            practicalUseFlag = true,
            stateSelectionFlag = isEntry,
            allowSingleEntry = true,
        )
        viewModel.uiModel.value = uiModel

        val couponStatuses = viewModel.model.fetchCouponsByFilter(campaign)
        viewModel.buildGroupUiModels(campaign, couponStatuses, items)
    } catch (e: Exception) {
        // Exceptions from any fetch are reported as an error event rather than thrown to the
        // caller.
        viewModel.errorEvent.value = Event(e)
    } finally {
        viewModel.loading.value = false
    }
}
