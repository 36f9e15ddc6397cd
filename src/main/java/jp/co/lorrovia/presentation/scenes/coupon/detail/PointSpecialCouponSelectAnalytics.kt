/*
 * Logs a select_content event built from the fragment's coupon title, read at call time, with an
 * empty name when the coupon is null.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import com.google.firebase.analytics.FirebaseAnalytics

internal class PointSpecialCouponSelectAnalytics(
    private val fragment: PointSpecialCouponDetailFragment,
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        fragment.logFirebaseEventWithBuilder(
            FirebaseAnalytics.Event.SELECT_CONTENT,
            PointSpecialCouponSelectEvent(fragment.coupon?.title ?: ""),
        )
    }
}
