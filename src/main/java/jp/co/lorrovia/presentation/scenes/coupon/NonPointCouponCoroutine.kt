/*
 * Suspending block that removes a coupon through appCouponDetailModel and then clears reminder
 * consent. Any exception is wrapped in Event and posted to _errorEvent instead of propagating.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import jp.co.lorrovia.PushModuleHelper
import jp.co.lorrovia.domain.scenes.coupon.entity.NonPointMemberCouponItem
import kotlinx.coroutines.CoroutineScope

internal class NonPointCouponCoroutine(
  private val viewModel: CouponViewModel,
  private val item: NonPointMemberCouponItem
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(
    p1: CoroutineScope
  ) {
    try {
      // If removal throws, clearConsent is skipped.
      viewModel.appCouponDetailModel.removeFromMyBox(item)
      viewModel.couponRemindModel.clearConsent()
    } catch (e: Exception) {
      viewModel._errorEvent.postValue(jp.co.lorrovia.utils.Event(e))
    }
  }
}
