/*
 * Shows the reduced tax rate dialog, built with a null argument, in the trial coupon detail
 * fragment's child fragment manager under the tag reduced_tax_rate.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import jp.co.lorrovia.presentation.scenes.coupon.ReducedTaxRateDialogFragment

internal class ReducedTaxRateDialogLambda(
    private val fragment: TrialCouponDetailFragment
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        val dialog = ReducedTaxRateDialogFragment.newInstance(null)
        dialog.show(fragment.childFragmentManager, "reduced_tax_rate")
    }
}
