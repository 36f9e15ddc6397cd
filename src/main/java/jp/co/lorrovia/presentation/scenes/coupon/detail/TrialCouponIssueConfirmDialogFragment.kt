/*
 * Confirmation dialog for issuing a trial coupon, logging a screen-view event each time it
 * resumes. Its content binding gets a value picked from the DISCOUNT argument. The OK button is
 * wired to DialogResultClickListener with this dialog and code 3.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import android.app.Dialog
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics.Event
import com.google.firebase.analytics.FirebaseAnalytics.Param
import app.dialog4.LdiDialogBuilder
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.TextValueBinding as DialogCouponIssueConfirmationBinding
import jp.co.lorrovia.domain.scenes.coupon.entity.TrialCouponItem
import jp.co.lorrovia.presentation.scenes.AnalyticsDialogFragment

class TrialCouponIssueConfirmDialogFragment : AnalyticsDialogFragment() {

    companion object {
        private const val ARG_DISCOUNT = "DISCOUNT"
    }

    override fun onResume() {
        super.onResume()
        // The coupon is read from the hosting activity's intent, not from this dialog's arguments;
        // with no activity or no extra the name is logged as empty.
        val coupon = activity?.intent?.getParcelableExtra<TrialCouponItem>("COUPON")

        logEvent(Event.SCREEN_VIEW) {
            param(Param.SCREEN_NAME, "coupon_dialog_otameshi_bcd_confirm")
            param("coupon_name", coupon?.title ?: "")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        val builder = LdiDialogBuilder(activity, 0)
        builder.setHeaderIcon(R.string.coupon_issue_confirmation_title, R.drawable.ic_common_barcode)
        val binding = DialogCouponIssueConfirmationBinding.inflate(activity.layoutInflater)
        // 8 when DISCOUNT is true, 0 when it is false or the arguments are missing.
        binding.setValue(if (arguments?.getBoolean(ARG_DISCOUNT) == true) 8 else 0)
        builder.setContentBinding(binding)
        builder.setPositiveButton(R.string.dialog_btn_ok, DialogResultClickListener(this, 3))
        builder.setNegativeButton(R.string.dialog_btn_cancel, null)
        return builder.create()
    }
}
