/*
 * Cancels a trial coupon state through the detail model while isProcessing is set. It clears
 * couponState when the returned item is marked favorite and posts any exception as an event.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import jp.co.lorrovia.domain.scenes.coupon.entity.CouponStateItem
import jp.co.lorrovia.utils.Event

internal class TrialCouponStateLoader(
    private val viewModel: TrialCouponDetailViewModel,
    private val couponState: CouponStateItem?
) {
    suspend fun load() {
        viewModel.isProcessing.value = true
        try {
            // A null state returns early, and finally still resets isProcessing.
            viewModel.couponDetailModel.cancelCoupon(couponState ?: return)?.run {
                if (isFavorite) {
                    viewModel.couponState.value = null
                }
            }
        } catch (tr: Exception) {
            viewModel.exceptionEvent.value = Event(tr)
        } finally {
            viewModel.isProcessing.value = false
        }
    }
}
