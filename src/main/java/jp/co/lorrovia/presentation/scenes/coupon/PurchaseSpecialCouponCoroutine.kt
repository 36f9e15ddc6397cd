/*
 * Removes a special coupon, then fires couponsChanged and clears consent, with isLoading true for
 * the whole run. Any exception skips the remaining steps and becomes an error event, and finally
 * always resets loading.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem
import jp.co.lorrovia.utils.Event
import jp.co.lorrovia.utils.triggerEvent

suspend fun purchaseSpecialCouponCoroutine(viewModel: CouponViewModel, coupon: SpecialCouponItem) {
    viewModel.isLoading.value = true
    try {
        viewModel.specialCouponRepository.removeCoupon(coupon)

        viewModel.couponsChangedEvent.triggerEvent()

        viewModel.consentRepository.clearConsent()
    } catch (e: Exception) {
        viewModel.errorEvent.value = Event(e)
    } finally {
        viewModel.isLoading.value = false
    }
}
