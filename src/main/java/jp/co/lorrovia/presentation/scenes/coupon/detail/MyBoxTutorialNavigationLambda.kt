/*
 * Navigates from the trial coupon detail fragment to the My Box tutorial. If the fragment has no
 * view, nothing happens.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import androidx.navigation.Navigation
import jp.co.lorrovia.android.R

internal class MyBoxTutorialNavigationLambda(
    private val fragment: TrialCouponDetailFragment
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        fragment.view?.let { Navigation.findNavController(it) }
            ?.navigate(R.id.action_trialCouponDetailFragment_to_myBoxTutorialActivity)
    }
}
