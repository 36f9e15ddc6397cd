/*
 * Function object that, when invoked, switches MainActivity to the coupon tab through
 * selectTabAndNavigate with null arguments.
 */
package jp.co.lorrovia.presentation.scenes

import jp.co.lorrovia.android.R

internal class CouponNavigationLambda(
    private val mainActivity: MainActivity,
) : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        with(mainActivity) {
            selectTabAndNavigate(R.id.nav_coupon, null)
        }
    }
}
