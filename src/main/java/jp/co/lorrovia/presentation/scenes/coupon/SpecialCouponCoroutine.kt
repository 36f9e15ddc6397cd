/*
 * Suspending block that adds a special coupon through specialCouponDetailModel and then clears
 * reminder consent. An exception from either step is wrapped in Event and posted to _errorEvent,
 * and a failed add skips the consent clear.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import jp.co.lorrovia.PushModuleHelper
import jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem
import kotlinx.coroutines.CoroutineScope

internal class SpecialCouponCoroutine(
  private val viewModel: CouponViewModel,
  private val item: SpecialCouponItem
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(
    p1: CoroutineScope
  ) {
    try {
      viewModel.specialCouponDetailModel.addCoupon(item)
      viewModel.couponRemindModel.clearConsent()
    } catch (e: Exception) {
      viewModel._errorEvent.postValue(jp.co.lorrovia.utils.Event(e))
    }
  }
}
