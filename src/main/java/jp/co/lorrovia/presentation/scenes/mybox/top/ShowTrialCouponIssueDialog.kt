/*
 * Opens the coupon issue dialog in the child fragment manager and passes the trial coupon request
 * key as its argument.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top

import androidx.core.os.bundleOf

class ShowTrialCouponIssueDialog(
    private val fragment: MyBoxTopFragment
) {
    operator fun invoke(it: Unit) {
        CouponIssueDialog()
            .also {
                it.arguments = bundleOf("ARG_REQUEST_KEY" to "REQUEST_MY_BOX_TRIAL_COUPON_ISSUE")
            }
            .show(fragment.childFragmentManager, "my_box_coupons_issue")
    }
}
