/*
 * Logs a select-content analytics event from the coupon fragment whenever a coupon is passed in,
 * with content type "coupon_top" and the coupon's title, or an empty string when the title is
 * null.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.domain.scenes.coupon.entity.NonPointMemberCouponItem

class CouponSelectHandler(private val fragment: CouponFragment) :
    ((NonPointMemberCouponItem) -> Unit) {
    override fun invoke(coupon: NonPointMemberCouponItem) {
        fragment.logFirebaseEventWithBuilder(
            FirebaseAnalytics.Event.SELECT_CONTENT
        ) {
            param(FirebaseAnalytics.Param.CONTENT_TYPE, "coupon_top")
            param("coupon_name", coupon.title.orEmpty())
        }
    }
}
