/*
 * Shows the pre-payment notice layout in a dialog that only its confirm button can act on. A tap
 * on confirm logs a select_content event, then reports the result to the caller under the request
 * key taken from the arguments. Each resume logs a screen view.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.dialog4.LdiDialogBuilder
import jp.co.lorrovia.android.R
import androidx.databinding.DataBindingUtil
import jp.co.lorrovia.databinding.ConstraintContainerBinding
import jp.co.lorrovia.presentation.scenes.AnalyticsDialogFragment

class PrePaymentNoticeDialogFragment : AnalyticsDialogFragment() {

    companion object {
        /**
         * Arguments key for the fragment-result request key. Without it, a confirm tap posts no
         * result.
         */
        private const val ARG_REQUEST_KEY = "ARG_REQUEST_KEY"
        /**
         * Key of the result Boolean, which is set to true only on confirm.
         */
        const val RESULT_OK = "RESULT_OK"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside taps cannot dismiss the dialog.
        isCancelable = false
        val activity = requireActivity()
        return with(LdiDialogBuilder(activity, 0)) {
            val binding = DataBindingUtil.inflate<ConstraintContainerBinding>(
                activity.layoutInflater, R.layout.dialog_click_and_collect_cart_confirmation_pre_payment_notice, null, false
            )
            setContentBinding(binding)
            setConfirmButton(R.string.click_and_collect_cart_confirmation_open_pay_app) { _, _, _ ->
                logEvent("select_content", ANALYTICS_PAYMENT_LINK_PARAMS)
                arguments?.getString(ARG_REQUEST_KEY)?.let { requestKey ->
                    setFragmentResult(requestKey, bundleOf(RESULT_OK to true))
                }
            }
            create()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the dialog logs another screen view.
        logEvent("screen_view", ANALYTICS_SCREEN_NAME)
    }
}
