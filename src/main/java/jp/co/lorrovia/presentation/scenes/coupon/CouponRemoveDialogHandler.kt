package jp.co.lorrovia.presentation.scenes.coupon

import app.dialog2.TextDialogFragment
import jp.co.lorrovia.android.R

private class CouponRemoveDialogHandler(
    private val fragment: CouponFragment
) : (Unit) -> Unit {
    /**
     * Each call shows a new dialog, and the Unit argument is ignored.
     */
    override fun invoke(p1: Unit) {
        TextDialogFragment.TextDialogBuilder().apply {
            titleRes = R.string.mybox_remove_coupon
            messageRes = R.string.my_box_confirm_remove_coupon
            positiveButtonRes = R.string.dialog_btn_ok
            negativeButtonRes = R.string.dialog_btn_cancel
            isCancelable = false
            // The answer is routed back to fragment with request code 11.
            setTargetFragment(fragment, 11)
        }.build().showIn(fragment.parentFragmentManager)
    }
}
