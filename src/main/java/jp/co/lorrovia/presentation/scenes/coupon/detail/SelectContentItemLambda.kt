/*
 * Logs a select_content event built by ClipButtonAnalyticsEvent from the fragment's coupon title,
 * using an empty title when none is set.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent

internal class SelectContentItemLambda(
    private val fragment: AppCouponDetailFragment
) : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        fragment.sendFirebaseAnalyticsEvent(
            "select_content",
            ClipButtonAnalyticsEvent(fragment.coupon?.title.orEmpty())
        )
    }
}
