/*
 * Handles the point card button on the trial coupon detail: logs a select_content event, then
 * starts MainActivity with REQUEST_POINT_CARD_REGISTRATION set to true.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import android.content.Intent
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.presentation.scenes.MainActivity

internal class TrialCouponPointCardRegistrationAction(
    private val fragment: TrialCouponDetailFragment,
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        fragment.logFirebaseEventWithBuilder(
            FirebaseAnalytics.Event.SELECT_CONTENT,
            OtameshiPointcardButtonAnalytics,
        )
        // requireActivity throws when the fragment is not attached, after the event is already
        // logged.
        val activity = fragment.requireActivity()
        activity.startActivity(
            Intent(activity, MainActivity::class.java)
                .putExtra("REQUEST_POINT_CARD_REGISTRATION", true),
        )
    }
}
