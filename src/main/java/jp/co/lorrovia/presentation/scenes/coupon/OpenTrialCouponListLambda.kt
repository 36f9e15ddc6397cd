/*
 * Navigates from the coupon screen to the used trial coupon list, passing the coupon destination
 * id with the action id. The history-button analytics event is logged after navigating.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment

internal class OpenTrialCouponListLambda(
  private val fragment: CouponFragment
) : Function1<Unit, Unit> {
  override fun invoke(
    p1: Unit
  ) {
    BaseSceneFragment.navigateTo(fragment, fragment.navController, R.id.couponFragment, R.id.action_couponFragment_to_trialCouponUsedListFragment)
    fragment.logFirebaseEventWithBuilder("select_content", HistoryAnalyticsLambda)
  }
}
