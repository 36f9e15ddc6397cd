/*
 * Restarts coupon loading by launching CouponInitCoroutine on the coupon view model, which serves
 * as the coroutine scope.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import kotlinx.coroutines.launch

internal class RefreshCouponsLambda(
  private val fragment: CouponFragment
) : Function1<Unit, Unit> {
  override fun invoke(
    p1: Unit
  ) {
    val viewModel = fragment.couponViewModel
    viewModel.launch(block = CouponInitCoroutine(viewModel))
  }
}
