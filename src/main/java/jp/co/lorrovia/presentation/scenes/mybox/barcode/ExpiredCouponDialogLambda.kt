/*
 * Shows a non-cancelable error dialog about an expired coupon in the fragment's parent fragment
 * manager, with the fragment set as the dialog's target under request code 1.
 */
package jp.co.lorrovia.presentation.scenes.mybox.barcode

import app.dialog2.TextDialogFragment
import jp.co.lorrovia.android.R

internal class ExpiredCouponDialogLambda(private val fragment: BatchDisplayBarcodeFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        TextDialogFragment.TextDialogBuilder().apply {
            cancelable = false
            setTitleRes(R.string.dialog_error_title)
            setMessageRes(R.string.my_box_barcode_error_expired_coupon)
            setTargetFragment(fragment, 1)
        }.build().showIn(fragment.parentFragmentManager)
    }
}
