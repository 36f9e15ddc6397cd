/*
 * Handles the login button on the trial coupon detail: logs a select_content event, finishes the
 * host activity, then navigates from the trial coupon detail destination to the login activity as
 * a modal.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import androidx.navigation.Navigation
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.belrarix.ReturnDestination
import jp.co.lorrovia.presentation.scenes.belrarix.TransitionFlowType
import jp.co.lorrovia.presentation.scenes.belrarix.TransitionFlowType2
import jp.co.lorrovia.presentation.scenes.lid.LoginActivity
import jp.co.lorrovia.presentation.scenes.navigateTo

internal class TrialCouponLoginNavigator(
    private val fragment: TrialCouponDetailFragment,
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        fragment.logFirebaseEventWithBuilder(
            FirebaseAnalytics.Event.SELECT_CONTENT,
            LoginButtonAnalyticsLambda2,
        )
        fragment.activity?.finish()
        // The return destination comes from the activity intent's RETURN_DESTINATION extra; when
        // the activity or the extra is missing, a native point card flow with CouponDetail as
        // source is used. With no fragment view, navigateTo receives a null navController.
        fragment.navigateTo(
            navController = fragment.view?.let { Navigation.findNavController(it) },
            destinationId = R.id.trialCouponDetailFragment,
            actionId = R.id.action_trialCouponDetailFragment_to_loginActivity,
            args = LoginActivity.IntentFactory.buildArgs(
                modeModal = true,
                returnDestination = fragment.activity?.intent?.getParcelableExtra("RETURN_DESTINATION")
                    ?: ReturnDestination(
                        transitionFlowType =
                            TransitionFlowType.PointCardViaNative(
                                source = TransitionFlowType2.CouponDetail,
                            ),
                    ),
            ),
        )
    }
}
