/*
 * Handles the remove action on the point special coupon detail screen. It logs a select-content
 * event, then shows a confirm dialog for removing the coupon from My Box.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import com.google.firebase.analytics.FirebaseAnalytics
import app.dialog2.TextDialogFragment
import jp.co.lorrovia.android.R

internal class PointSpecialRemoveDialogLambda(
    private val fragment: PointSpecialCouponDetailFragment
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        fragment.logFirebaseEventWithBuilder(
            FirebaseAnalytics.Event.SELECT_CONTENT,
            RemoveButtonAnalyticsAction
        )

        val builder = TextDialogFragment.TextDialogBuilder().apply {
            setTitleRes(R.string.mybox_remove_coupon)
            setMessageRes(R.string.my_box_confirm_remove_coupon)
            setPositiveButtonRes(R.string.dialog_btn_ok)
            setNegativeButtonRes(R.string.dialog_btn_cancel)
            cancelable = false
            // Request code 1 on the target fragment lets the fragment tell this dialog's answer
            // apart.
            setTargetFragment(fragment, 1)
        }

        val dialog = builder.build()
        // This dialog uses the parent fragment manager, while the other dialogs in this package
        // use the child one.
        dialog.showIn(fragment.parentFragmentManager)
    }
}
