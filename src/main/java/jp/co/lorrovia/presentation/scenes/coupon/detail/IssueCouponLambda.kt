/*
 * Handles a tap to issue a special coupon: logs a select_content event, then opens the
 * confirmation dialog in the fragment's child fragment manager.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import androidx.core.os.bundleOf
import jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem

class IssueCouponLambda(private val fragment: SpecialCouponDetailFragment) : Function1<SpecialCouponItem, Unit> {
    override fun invoke(p1: SpecialCouponItem) {
        // A missing title is logged as an empty coupon name.
        val couponName = p1.title ?: ""
        fragment.logFirebaseEventWithBuilder(
            "select_content",
            BarcodeButtonTrackingLambda(couponName)
        )
        val dialog = SpecialCouponConfirmDialogFragment()
        // REQUEST_ISSUE is the key that CouponDetailInsetsAndResultListener checks for before
        // issuing the coupon.
        dialog.arguments = bundleOf(
            "DISCOUNT" to p1.isUsed,
            "ARG_REQUEST_KEY" to "REQUEST_ISSUE"
        )

        dialog.show(fragment.childFragmentManager, "issue")
    }
}
