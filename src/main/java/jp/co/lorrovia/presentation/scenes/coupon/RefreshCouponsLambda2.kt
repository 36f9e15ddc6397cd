/*
 * Ignores its Unit input and calls refreshCoupons(false) on the fragment's coupon view model.
 */
package jp.co.lorrovia.presentation.scenes.coupon

class RefreshCouponsLambda2(private val fragment: CouponFragment) : ((Unit) -> Unit) {
    override fun invoke(unit: Unit) {
        fragment.couponViewModel.refreshCoupons(false)
    }
}
