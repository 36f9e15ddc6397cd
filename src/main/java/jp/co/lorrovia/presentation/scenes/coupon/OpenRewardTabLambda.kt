/*
 * Logs select_content with RefreshAnalyticsLambda's parameters, then asks homeViewModel to select
 * the point card whose id comes from userDataModel.createdAt.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import jp.co.lorrovia.presentation.scenes.home.HomeAction

internal class OpenRewardTabLambda(
  private val fragment: CouponFragment
) : Function1<Unit, Unit> {
  override fun invoke(
    p1: Unit
  ) {
    fragment.logFirebaseEventWithBuilder("select_content", RefreshAnalyticsLambda)
    fragment.homeViewModel
        .handleEvent(HomeAction.PointCardSelected(fragment.userDataModel.createdAt.pointCardId))
  }
}
