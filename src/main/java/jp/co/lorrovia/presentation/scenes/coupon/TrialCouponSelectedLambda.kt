/*
 * When a trial coupon is selected, navigates from couponFragment to the trial coupon detail
 * destination with the coupon stored under COUPON. It then logs a SELECT_CONTENT event built by
 * CouponSelectTracker from otameshi_top and the coupon title.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.coupon.entity.TrialCouponItem
import jp.co.lorrovia.presentation.scenes.navigateTo

class TrialCouponSelectedLambda(
    private val fragment: CouponFragment
) : (TrialCouponItem) -> Unit {
    override fun invoke(coupon: TrialCouponItem) {
        with(fragment) {
            navigateTo(
                navController,
                R.id.couponFragment,
                R.id.action_global_TrialCouponDetailActivity,
                bundleOf("COUPON" to coupon)
            )

            // Runs after navigation, and a null title is logged as an empty string.
            logFirebaseEventWithBuilder(
                FirebaseAnalytics.Event.SELECT_CONTENT,
                CouponSelectTracker("otameshi_top", coupon.title.orEmpty())
            )
        }
    }
}
