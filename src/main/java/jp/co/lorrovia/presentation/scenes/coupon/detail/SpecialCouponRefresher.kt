/*
 * Adds a special coupon through the detail model and then clears the reminder consent. An
 * exception from either step goes to PushModuleHelper.postError with the view model's error event
 * instead of propagating.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import jp.co.lorrovia.PushModuleHelper
import jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem

internal class SpecialCouponRefresher(
    private val viewModel: PointSpecialCouponDetailViewModel,
    private val coupon: SpecialCouponItem
) {
    suspend fun refresh() {
        try {
            viewModel.specialCouponDetailModel.addCoupon(coupon)
            viewModel.couponRemindModel.clearConsent()
        } catch (tr: Exception) {
            PushModuleHelper.postError(tr, viewModel.errorEvent)
        }
    }
}
