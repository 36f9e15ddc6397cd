/*
 * Logs a select_content event for the keep button, named from the fragment's current coupon title,
 * or an empty string when the coupon or its title is null.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import com.google.firebase.analytics.FirebaseAnalytics

internal class PointSpecialCouponMyboxAnalytics(
    private val fragment: PointSpecialCouponDetailFragment,
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        fragment.logFirebaseEventWithBuilder(
            FirebaseAnalytics.Event.SELECT_CONTENT,
            SpecialOtameshiKeepButtonLogger(fragment.coupon?.title ?: ""),
        )
    }
}
