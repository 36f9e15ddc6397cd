/*
 * Loads a special coupon's state while the loading flag is set and stores it in couponState only
 * when it is gift-usable. Failures become an error event.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem
import jp.co.lorrovia.utils.Event

internal class SpecialCouponStateLoader(
    private val viewModel: PointSpecialCouponDetailViewModel,
    private val coupon: SpecialCouponItem
) {
    suspend fun load() {
        viewModel.loading.value = true
        try {
            viewModel.specialCouponDetailModel.getCouponState(coupon).let {
                if (it?.isGiftUsable == true) {
                    viewModel.couponState.value = it
                }
            }
        } catch (tr: Exception) {
            viewModel.errorEvent.value = Event(tr)
        } finally {
            // Cleared in finally, so the flag resets on both success and failure.
            viewModel.loading.value = false
        }
    }
}
