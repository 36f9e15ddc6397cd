/*
 * Acts on fragment results for the coupon detail screen by a request type fixed at construction:
 * type 0 refreshes coupons after a reduced-tax-rate dialog, and any other type finishes the
 * activity after a maintenance dialog.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import jp.co.lorrovia.presentation.scenes.coupon.ReducedTaxRateViewModel

class AppCouponResultListener(val fragment: AppCouponDetailFragment, val requestType: Int) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (requestType) {
            0 -> {
                // All three checks must pass, so an OK result without NEVER_SHOW_AGAIN set leaves
                // the coupons as they are.
                if (requestKey == "REQUEST_REDUCED_TAX_RATE" && result.getBoolean("RESULT_OK") && result.getBoolean("NEVER_SHOW_AGAIN")) {
                    (fragment.reducedTaxRateViewModel.value as ReducedTaxRateViewModel).refreshCoupons()
                }
            }
            else -> {
                if (requestKey == "REQUEST_MAINTENANCE" && result.getBoolean("RESULT_OK")) {
                    fragment.activity?.finish()
                }
            }
        }
    }
}
