/*
 * Shows a non-cancelable error dialog, built from string resources, in the CouponFragment's parent
 * fragment manager each time it is invoked. The Unit argument is ignored.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import jp.co.lorrovia.android.R
import app.dialog2.TextDialogFragment.TextDialogBuilder

class CouponUsedErrorDialogLambda(
    private val fragment: CouponFragment
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        with(fragment) {
            TextDialogBuilder().apply {
                setTitleRes(R.string.dialog_title_error)
                setMessageRes(R.string.coupon_clipping_used_message)
                cancelable = false
            }.build().showIn(parentFragmentManager)
        }
    }
}
