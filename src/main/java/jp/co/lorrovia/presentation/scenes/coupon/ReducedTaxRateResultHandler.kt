/*
 * Acts on the reduced-tax-rate state sent to the coupon fragment. TUTORIAL starts
 * MyBoxTutorialActivity for result with request code 2, and REDUCED_TAX_RATE shows the dialog in
 * the child fragment manager. NOTHING reports the currently shown tab to the view model.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import android.content.Intent
import jp.co.lorrovia.presentation.scenes.mybox.tutorial.MyBoxTutorialActivity

internal class ReducedTaxRateResultHandler(
    val fragment: CouponFragment
) : (CouponTaxRateState?) -> Unit {

    override fun invoke(taxRateState: CouponTaxRateState?) {
        when (taxRateState) {
            CouponTaxRateState.TUTORIAL -> {
                // With no attached activity there is no context for the intent, so the tutorial is
                // skipped.
                fragment.activity?.let { activity ->
                    val intent = Intent(activity, MyBoxTutorialActivity::class.java)
                    fragment.startActivityForResult(intent, 2)
                }
            }
            CouponTaxRateState.REDUCED_TAX_RATE -> {
                ReducedTaxRateDialogFragment.Companion.newInstance(null).show(
                    fragment.childFragmentManager, "reduced_tax_rate"
                )
            }
            CouponTaxRateState.NOTHING -> {
                // fromCode turns the view pager's current page index into a tab, so page positions
                // and tab codes must agree.
                fragment.couponViewModel.onTabClicked(
                    CouponTab.Companion.fromCode(fragment.binding.viewPager.currentItem)
                )
            }
            // A null state does nothing.
            null -> {
            }
        }
    }

}
