/*
 * Handles the remove button: logs a select_content event, then shows a non-cancelable OK/Cancel
 * text dialog asking to confirm removing the coupon.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import jp.co.lorrovia.android.R
import app.dialog2.TextDialogFragment

class RemoveCouponLambda(private val fragment: SpecialCouponDetailFragment) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        fragment.logFirebaseEventWithBuilder("select_content", RemoveButtonTrackingLambda)

        val builder = TextDialogFragment.TextDialogBuilder().apply {
            setTitleRes(R.string.mybox_remove_coupon)
            setMessageRes(R.string.my_box_confirm_remove_coupon)
            setPositiveButtonRes(R.string.dialog_btn_ok)
            setNegativeButtonRes(R.string.dialog_btn_cancel)
            cancelable = false
            setTargetFragment(fragment, 1)
        }

        // Unlike the issue and maintenance dialogs, this one is shown in the parent fragment
        // manager rather than the child one.
        builder.build().showIn(fragment.parentFragmentManager)

    }
}
