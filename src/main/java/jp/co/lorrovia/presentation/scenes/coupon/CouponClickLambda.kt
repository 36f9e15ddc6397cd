/*
 * Decides what a coupon tap does, based on the item's flags and the user's isVerified and
 * isEnabled values. It either opens the coupon detail, shows a login dialog, or logs a
 * login-button analytics event and navigates to login. Flyer or cancelled items are handled first
 * and return early.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import jp.co.lorrovia.domain.scenes.coupon.entity.FlyerCouponItem
import jp.co.lorrovia.domain.scenes.coupon.entity.NonPointMemberCouponItem

internal class CouponClickLambda(
    private val fragment: CouponFragment
) : Function1<NonPointMemberCouponItem, Unit> {
  override fun invoke(
      p1: NonPointMemberCouponItem
  ) {
    val isLoggedIn = fragment.userDataModel.isVerified
    val hasPointCard = fragment.userDataModel.isEnabled
    if (p1 is FlyerCouponItem || (p1).isCancelled) {
      // Precedence is isRefundable || (isVisible && isLoggedIn), so a refundable item opens even
      // when the user is not logged in.
      if ((p1).isRefundable || (p1).isVisible && isLoggedIn) {
        fragment.openCouponDetail(p1)
        return
      } else {
        fragment.logFirebaseEventWithBuilder("select_content", LoginButtonAnalyticsLambda)
        fragment.navigateToLogin()
        return
      }
    }
    if (!(p1).isRequireVerify) {
      // When no verification is required and isEnabled is false, the tap does nothing.
      if ((p1).isEnabled) {
        if (isLoggedIn && hasPointCard) {
          fragment.openCouponDetail(p1)
        } else {
          fragment.showLoginDialog()
        }
      }
    } else {
      if (isLoggedIn) {
        fragment.openCouponDetail(p1)
      } else {
        fragment.logFirebaseEventWithBuilder("select_content", LoginButtonAnalyticsLambda)
        fragment.navigateToLogin()
      }
      return
    }
  }
}
