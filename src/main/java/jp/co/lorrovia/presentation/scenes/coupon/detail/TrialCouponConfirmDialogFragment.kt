/*
 * Builds a non-cancelable confirmation dialog for a trial coupon reservation: it inflates a
 * binding filled from the UI_MODEL argument, logs a screen_view event with the dialog's analytics
 * parameters, and offers OK and Cancel buttons.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import android.app.Dialog
import android.os.Bundle
import app.dialog4.LdiDialogBuilder
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.TrialCouponDetailBinding5 as DialogCouponReservationConfirmationBinding
import jp.co.lorrovia.presentation.scenes.AnalyticsDialogFragment

class TrialCouponConfirmDialogFragment : AnalyticsDialogFragment() {
    override fun onCreateDialog(bundle: Bundle?): Dialog {
        // Back presses and outside taps cannot dismiss the dialog, so the user leaves it only
        // through the two buttons.
        isCancelable = false
        val activity = requireActivity()
        return LdiDialogBuilder(activity, 0).run {
            setHeaderIcon(
                R.string.coupon_detail_reservation_confirmation_title,
                R.drawable.ic_common_mybox
            )
            val binding = DialogCouponReservationConfirmationBinding
                .inflate(activity.layoutInflater)
                .also {
                    it.trialCouponDetail = arguments
                        ?.getParcelable("UI_MODEL")
                }
            // This runs on each onCreateDialog call, so a recreated dialog logs the screen view
            // again.
            logEvent(
                "screen_view",
                TrialCouponConfirmDialogAnalytics(this@TrialCouponConfirmDialogFragment)
            )
            setContentBinding(binding)
            setPositiveButton(R.string.dialog_btn_ok, DialogResultClickListener(this@TrialCouponConfirmDialogFragment, 4))
            setNegativeButton(R.string.dialog_btn_cancel, null)
            create()
        }
    }

    companion object
}
