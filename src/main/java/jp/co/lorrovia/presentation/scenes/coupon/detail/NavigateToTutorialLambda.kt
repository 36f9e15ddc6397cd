/*
 * Navigates from app coupon detail to the tutorial activity through a navigation graph action.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import androidx.navigation.Navigation
import jp.co.lorrovia.android.R

class NavigateToTutorialLambda(private val fragment: AppCouponDetailFragment) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        // Does nothing while the fragment has no view.
        fragment.view?.let {
            Navigation.findNavController(it).navigate(R.id.action_appCouponDetailFragment_to_myBoxTutorialActivity)
        }
    }
}
