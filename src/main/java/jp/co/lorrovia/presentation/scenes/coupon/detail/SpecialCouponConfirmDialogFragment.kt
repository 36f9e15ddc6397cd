/*
 * Builds the confirmation dialog shown before a special coupon is issued, and logs a screen view
 * each time the dialog resumes. The DISCOUNT argument decides whether part of the bound content is
 * shown. Only the OK button reports back, through DialogResultClickListener kind 2, which logs a
 * selection and sends the button id under the caller's ARG_REQUEST_KEY.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent
import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.google.firebase.analytics.ktx.ParametersBuilder
import app.dialog4.LdiDialogBuilder
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.TextValueBinding as DialogCouponIssueConfirmationBinding
import jp.co.lorrovia.presentation.scenes.AnalyticsDialogFragment

class SpecialCouponConfirmDialogFragment : AnalyticsDialogFragment() {

    companion object {
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        val builder = LdiDialogBuilder(activity, 0)

        builder.setHeaderIcon(R.string.coupon_issue_special_coupon_confirmation_title, R.drawable.ic_common_barcode)

        val inflater = activity.layoutInflater
        val binding: DialogCouponIssueConfirmationBinding =
            DialogCouponIssueConfirmationBinding.inflate(inflater, null, false)

        // With no arguments or no DISCOUNT entry this defaults to false, which leaves the content
        // visible.
        val discount = arguments?.getBoolean("DISCOUNT") ?: false

        // Hidden when the coupon is a discount coupon.
        binding.setValue(if (discount) View.GONE else View.VISIBLE)

        builder.setContentBinding(binding)
        builder.setPositiveButton(R.string.dialog_btn_ok, DialogResultClickListener(this, 2))
        // Cancel has no listener, so cancelling sends no fragment result at all.
        builder.setNegativeButton(R.string.dialog_btn_cancel, null)

        return builder.create()
    }

    override fun onResume() {
       super.onResume()
        // Runs on every resume, so returning to the dialog or recreating it logs another screen
        // view.
        sendFirebaseAnalyticsEvent("screen_view", SpecialCouponDialogScreenLogger )
    }

    object SpecialCouponDialogScreenLogger : (ParametersBuilder) -> Unit {
        override fun invoke(builder: ParametersBuilder) {
            builder.param("screen_name", "coupon_dialog_special_bcd_confirm")
        }
    }
}
