/*
 * Action run with Unit that shows a reservation completion dialog carrying the fragment's coupon
 * item under the "COUPON" key, and shows nothing while that item is null.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import androidx.core.os.bundleOf

class ShowReservationCompletionAction(
    private val fragment: TrialCouponDetailFragment
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        with(TrialCouponDetailFragment) {
            fragment.couponItem?.let {
                TrialCouponReservationDialogFragment().apply {
                    arguments = bundleOf("COUPON" to it)
                }.show(fragment.parentFragmentManager, "reservation_completion")
            }
        }
    }
}
