/*
 * Shows a dialog whose body is HTML taken from the MESSAGE argument and rendered in a web view,
 * along with a check box. Pressing OK posts a fragment result under the key in ARG_REQUEST_KEY,
 * carrying RESULT_OK and the check box state. A screen view event is logged on each resume.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productlist

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.dialog4.LdiDialogBuilder
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.WebCheckBinding as DialogVelraLixTaxRateAlertBinding
import jp.co.lorrovia.presentation.scenes.AnalyticsDialogFragment

class VelraLixTaxRateDialogFragment : AnalyticsDialogFragment() {

    companion object {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The fragment and the built dialog are both marked non-cancelable, so back presses and
        // outside touches do not dismiss it.
        isCancelable = false
        val activity = requireActivity()
        return LdiDialogBuilder(activity, 0).apply {
            setCancelable(false)
            setHeaderIcon(
                R.string.click_and_collect_tax_rate_dialog_header_title,
                R.drawable.ic_common_reservation
            )
            withDataBinding(DialogVelraLixTaxRateAlertBinding.inflate(activity.layoutInflater)) {
                val dialogBinding = it as DialogVelraLixTaxRateAlertBinding
                // When MESSAGE is absent, the web view loads no content rather than the dialog
                // failing.
                val message = arguments?.getString("MESSAGE") ?: ""
                dialogBinding.webView.loadDataWithBaseURL(null, message, "text/html; charset=utf-8", "utf-8", null)
                // WebView.resumeTimers is process-wide. It restarts JavaScript timers for every
                // web view, not only this one.
                dialogBinding.webView.resumeTimers()
            }
            setConfirmButton(R.string.dialog_btn_ok) { _, _, viewDataBinding ->
                val neverShowAgain =
                    (viewDataBinding as? DialogVelraLixTaxRateAlertBinding)?.checkBox?.isChecked == true
                // Without a request key, no result is posted at all, so the caller receives
                // nothing.
                arguments?.getString("ARG_REQUEST_KEY")?.let { requestKey ->
                    setFragmentResult(
                        requestKey,
                        bundleOf("RESULT_OK" to true, "NEVER_SHOW_AGAIN" to neverShowAgain)
                    )
                }
            }
        }.create()
    }

    /**
     * onResume
     */
    override fun onResume() {
        super.onResume()
        // The resume event reuses ResumeScreenEventLambda, so it is logged again each time the
        // dialog comes back to the foreground.
        sendFirebaseAnalyticsEvent("screen_view", ResumeScreenEventLambda)
    }
}
