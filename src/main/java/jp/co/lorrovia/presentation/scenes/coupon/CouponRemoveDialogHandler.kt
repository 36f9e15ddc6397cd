/*
 * Shows a remove-coupon confirmation with OK and Cancel whenever invoked. With isCancelable false
 * the buttons are the only way out, and the target fragment receives the choice under request code
 * 11.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import app.dialog2.TextDialogFragment
import jp.co.lorrovia.android.R

internal class CouponRemoveDialogHandler(
    private val fragment: CouponFragment
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        TextDialogFragment.TextDialogBuilder().apply {
            setTitleRes(R.string.mybox_remove_coupon)
            setMessageRes(R.string.my_box_confirm_remove_coupon)
            setPositiveButtonRes(R.string.dialog_btn_ok)
            setNegativeButtonRes(R.string.dialog_btn_cancel)
            isCancelable = false
            setTargetFragment(fragment, 11)
        }.build().showIn(fragment.parentFragmentManager)
    }
}
