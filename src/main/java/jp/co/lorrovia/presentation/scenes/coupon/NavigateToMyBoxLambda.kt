/*
 * Navigates the fragment to the global MyBox activity action. If the fragment's navController is
 * null, nothing happens.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import jp.co.lorrovia.android.R

internal class NavigateToMyBoxLambda(private val fragment: CouponFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        CouponFragment.run {
            fragment.navController?.navigate(R.id.action_global_myBoxActivity)
        }
    }
}
