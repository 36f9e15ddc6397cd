/*
 * Shows the reduced tax rate dialog, built with a null argument, in the app coupon detail
 * fragment's child fragment manager under a fixed tag.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import jp.co.lorrovia.presentation.scenes.coupon.ReducedTaxRateDialogFragment

class ReducedTaxRateLambda(private val fragment: AppCouponDetailFragment) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        val dialog = ReducedTaxRateDialogFragment.newInstance(null)

        dialog.show(fragment.childFragmentManager, "reduced_tax_rate")
    }
}
