/*
 * Shows the reduced-tax-rate alert as a non-cancelable dialog with a checkbox and reports
 * confirmation through the Fragment Result API. newInstance stores the analytics screen name and
 * request key in arguments. onCreateDialog refreshes coupons on the activity-scoped view model and
 * builds the dialog, and the OK button posts RESULT_OK with the checkbox state under that key. A
 * caller must listen on REQUEST_REDUCED_TAX_RATE to receive it.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import com.google.firebase.analytics.FirebaseAnalytics
import app.dialog4.LdiDialogBuilder
import jp.co.lorrovia.android.R
import androidx.databinding.DataBindingUtil
import jp.co.lorrovia.databinding.CheckBoxContainerBinding
import jp.co.lorrovia.presentation.scenes.AnalyticsDialogFragment

/**
 * 軽減税率アラートダイアログ
 */
class ReducedTaxRateDialogFragment : AnalyticsDialogFragment() {
    /**
     * Scoped to the host activity, so the same ReducedTaxRateViewModel instance is shared with the
     * activity and its other fragments.
     */
    private val viewModel: ReducedTaxRateViewModel by activityViewModels()

    companion object {
        fun newInstance(screenName: String?) = ReducedTaxRateDialogFragment().apply {
            arguments = bundleOf(
                "FA_SCREEN_NAME" to screenName,
                "ARG_REQUEST_KEY" to "REQUEST_REDUCED_TAX_RATE"
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false

        with(requireActivity()) {
            // Runs every time the dialog is created, including re-creation after a configuration
            // change.
            viewModel.refreshCoupons()

            return LdiDialogBuilder(this, 0).apply {
                setHeaderIcon(
                    R.string.coupon_redeeming_coupon_alert_title,
                    R.drawable.ic_common_mybox
                )
                setContentBinding(DataBindingUtil.inflate<CheckBoxContainerBinding>(layoutInflater, R.layout.dialog_reduced_tax_rate_alert, null, false))
                // If the binding is not a CheckBoxContainerBinding or has no checkBox, isChecked
                // falls back to false. If arguments lack ARG_REQUEST_KEY, no result is posted.
                setConfirmButton(R.string.dialog_btn_ok) { _, _, binding ->
                    ((binding as? CheckBoxContainerBinding)?.checkBox?.isChecked ?: false)
                        .let { isChecked ->
                            arguments?.getString("ARG_REQUEST_KEY")?.let {
                                setFragmentResult(
                                    it, bundleOf(
                                        "RESULT_OK" to true,
                                        "NEVER_SHOW_AGAIN" to isChecked
                                    )
                                )
                            }
                        }
                }
            }.create()
        }
    }

    override fun onResume() {
        super.onResume()
        logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            // Bundle.getString with a default returns coupon_taxrate when the key is absent or
            // null, so newInstance(null) logs coupon_taxrate. The elvis covers missing arguments.
            param(
                FirebaseAnalytics.Param.SCREEN_NAME,
                arguments?.getString("FA_SCREEN_NAME", "coupon_taxrate") ?: "coupon_taxrate"
            )
        }
    }
}
