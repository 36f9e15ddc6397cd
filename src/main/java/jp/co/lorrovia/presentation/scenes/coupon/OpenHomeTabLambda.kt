/*
 * Logs the switch analytics event, then maps the user's cardType ordinal to a HomeAction and hands
 * it to homeViewModel.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import jp.co.lorrovia.presentation.scenes.home.HomeAction

internal class OpenHomeTabLambda(
  private val fragment: CouponFragment
) : Function1<Unit, Unit> {
  override fun invoke(
    p1: Unit
  ) {
    fragment.logFirebaseEventWithBuilder("select_content", OtameshiSwitchAnalyticsAction)
    val action: HomeAction = when (fragment.userDataModel.cardType.ordinal) {
    // Ordinal 0 returns after the event is logged, so no action is sent. Ordinals above 2 throw
    // NoWhenBranchMatchedException.
    0 -> return
    1 -> HomeAction.OpenCoupon
    2 -> HomeAction.OpenStore
    else -> throw NoWhenBranchMatchedException()
    }
    fragment.homeViewModel.handleEvent(action)
  }
}
