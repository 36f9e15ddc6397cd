/*
 * Shows a point card registration dialog and reports the user's choice through the Fragment Result
 * API. Callers build it with newInstance and a request key, which travels in the arguments; the
 * positive button posts an empty result under that key, while the negative button only closes the
 * dialog.
 */
package jp.co.lorrovia.presentation.scenes.campaign

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.dialog4.CustomDialogBuilder
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.DialogPointCardRegistrationBinding
import jp.co.lorrovia.presentation.scenes.AnalyticsDialogFragment

class PointCardRegistrationDialogFragment : AnalyticsDialogFragment() {

    companion object {
        /**
         * Keeping the key in the arguments rather than a field lets it survive recreation of the
         * fragment.
         */
        fun newInstance(requestKey: String): PointCardRegistrationDialogFragment {
            return PointCardRegistrationDialogFragment().apply {
                arguments = bundleOf("ARG_REQUEST_KEY" to requestKey)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back press and outside taps cannot dismiss it, so only the two buttons close the dialog.
        isCancelable = false
        return requireActivity().let { context ->
            CustomDialogBuilder(context, 0).apply {
                setHeaderIcon(R.string.campaign_point_card_registration_title, R.drawable.ic_common_card)
                setContentBinding(DialogPointCardRegistrationBinding.inflate(context.layoutInflater))
                setPositiveButton(R.string.campaign_point_card_registration_button_positive) { _, _ ->
                    // Notifies the caller registered under the request key
                    requireArguments().getString("ARG_REQUEST_KEY")?.let { setFragmentResult(it, bundleOf()) }
                }
                setNegativeButton(R.string.campaign_point_card_registration_button_negative, null)
            }.create()
        }
    }
}
