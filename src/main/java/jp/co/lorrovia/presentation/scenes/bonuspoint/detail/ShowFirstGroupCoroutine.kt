/*
 * Shows the coupon for the first group item that refreshBonusPointDetail stored. If that coupon
 * was obtained, it flashes a message and publishes a detail model with both flags set. Unlike
 * selectGroupItem, it does not rebuild the group rows.
 */
package jp.co.lorrovia.presentation.scenes.bonuspoint.detail

import app.coupon.state.CouponEligibility
import jp.co.lorrovia.utils.Event

internal suspend fun showFirstGroup(
    viewModel: BonusPointDetailViewModel,
    campaign: CouponEligibility,
) {
    viewModel.loading.value = true
    try {
        // Null or empty groupItems return early, and finally still resets loading.
        val groupItems = viewModel.groupItems.value ?: return
        val firstItem = groupItems.firstOrNull() ?: return

        val coupon = viewModel.model.fetchCouponWithOptions(campaign, firstItem)
        if (coupon == null || !coupon.isGot) {
            // 結果がない、または未取得の場合は UI を更新しない
            return
        }
        viewModel.flashMessage.value = Event(Unit)

        val isEntry = viewModel.campaignModel.isCampaignCodeValid(campaign.campaignId)
        val uiModel = BonusPointDetailUiModel.create(
            bonusPointItem = campaign,
            groups = groupItems,
            practicalUseFlag = true,
            stateSelectionFlag = isEntry,
            allowSingleEntry = true,
        )
        viewModel.uiModel.value = uiModel
    } catch (e: Exception) {
        viewModel.errorEvent.value = Event(e)
    } finally {
        viewModel.loading.value = false
    }
}
