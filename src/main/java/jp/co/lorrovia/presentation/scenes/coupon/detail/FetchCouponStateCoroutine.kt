/*
 * Loads a coupon's state while the loading flag is raised, publishes it only when it is
 * gift-usable, and turns any exception into an error event.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem
import jp.co.lorrovia.utils.Event2

internal suspend fun SpecialCouponDetailViewModel.fetchCouponState(coupon: SpecialCouponItem) {
    _loadingState.value = true
    try {
        specialCouponDetailModel.getCouponState(coupon)?.apply {
            if (isGiftUsable) {
                couponState.value = this
            }
        }
    } catch (e: Exception) {
        errorEvent.value = Event2(e)
    } finally {
        // This runs on both success and failure, so the loading flag is cleared either way.
        _loadingState.value = false
    }
}
