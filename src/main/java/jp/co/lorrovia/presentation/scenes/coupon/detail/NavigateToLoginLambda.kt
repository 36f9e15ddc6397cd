/*
 * Handles a Unit callback on AppCouponDetailFragment in three steps: it logs a select_content
 * event with LoginButtonAnalyticsLambda's parameters, finishes the host activity, then navigates
 * to LoginActivity. The navigation arguments come from LoginActivity.IntentFactory.buildArgs,
 * given true and a ReturnDestination that wraps PointCardViaNative(CustomUrlScheme).
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent

import androidx.navigation.Navigation
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.belrarix.ReturnDestination
import jp.co.lorrovia.presentation.scenes.belrarix.TransitionFlowType
import jp.co.lorrovia.presentation.scenes.belrarix.TransitionFlowType2
import jp.co.lorrovia.presentation.scenes.lid.LoginActivity

internal class NavigateToLoginLambda(
    private val fragment: AppCouponDetailFragment
) : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        fragment.sendFirebaseAnalyticsEvent("select_content", LoginButtonAnalyticsLambda)

        val activity = fragment.activity
        activity?.finish()

        val view = fragment.view
        val navController = view?.let { Navigation.findNavController(it) }

        // If the fragment has no view, no NavController is found; only the analytics event and the
        // finish then take place.
        if (navController != null) {
            LoginActivity.IntentFactory.let {
                navController.navigate(
                    R.id.action_appCouponDetailFragment_to_loginActivity,
                    it.buildArgs(
                        true,
                        ReturnDestination(TransitionFlowType.PointCardViaNative(TransitionFlowType2.CustomUrlScheme))
                    )
                )
            }
        }
    }
}
