package jp.co.lorrovia.presentation.scenes.coupon

import jp.co.lorrovia.domain.scenes.coupon.entity.FlyerCouponItem
import jp.co.lorrovia.domain.scenes.coupon.entity.NonPointMemberCouponItem

internal class CouponClickLambda(
    private val fragment: CouponFragment
) : Function1<NonPointMemberCouponItem, Unit> {
  override fun invoke(
      p1: NonPointMemberCouponItem
  ) {
    val isLoggedIn = fragment.userDataModel.isLoggedIn
    val hasPointCard = fragment.userDataModel.hasPointCard
    // Flyer or cancelled items open the detail if refundable, or if visible and logged in (&&
    // binds tighter). Otherwise the user goes to login.
    if (p1 is FlyerCouponItem || (p1).isCancelled) {
      if ((p1).isRefundable || (p1).isVisible && isLoggedIn) {
        CouponFragment.openCouponDetail(fragment, p1)
        return
      } else {
        fragment.logFirebaseEventWithBuilder("select_content", LoginButtonAnalyticsLambda)
        fragment.navigateToLogin()
        return
      }
    }
    // A disabled item ignores the click. An enabled one opens only with login and a point card.
    if (!(p1).isRequireVerify) {
      if ((p1).isEnabled) {
        if (isLoggedIn && hasPointCard) {
          CouponFragment.openCouponDetail(fragment, p1)
        } else {
          CouponFragment.showLoginDialog(fragment)
        }
      }
    } else {
      // Items requiring verification need login only.
      if (isLoggedIn) {
        CouponFragment.openCouponDetail(fragment, p1)
      } else {
        fragment.logFirebaseEventWithBuilder("select_content", LoginButtonAnalyticsLambda)
        fragment.navigateToLogin()
      }
      return
    }
  }
}
