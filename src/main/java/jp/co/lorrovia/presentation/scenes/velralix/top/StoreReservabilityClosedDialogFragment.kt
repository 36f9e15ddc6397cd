/*
 * A dialog with no header title and a caption layout. Its reselect button sends a fragment result
 * under the request key from its arguments, with SEARCH_STORE_AGAIN set to true.
 */
package jp.co.lorrovia.presentation.scenes.velralix.top

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.dialog4.LdiDialogBuilder
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.TextAlertCaptionBinding
import jp.co.lorrovia.presentation.scenes.AnalyticsDialogFragment

class StoreReservabilityClosedDialogFragment : AnalyticsDialogFragment() {

    companion object {

        /**
         * The argument key here is REQUEST_KEY, not the ARG_REQUEST_KEY value used by the
         * search-store dialog, so callers must use this class's constant.
         */
        const val ARG_REQUEST_KEY = "REQUEST_KEY"
        const val RESULT_OK = "SEARCH_STORE_AGAIN"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The fragment is marked non-cancelable here, and the builder is marked the same way
        // below.
        isCancelable = false

        val activity = requireActivity()
        val builder = LdiDialogBuilder(activity).apply {
            setCancelable(false)
            setHeaderTitle(null)
            setContentBinding(TextAlertCaptionBinding.inflate(activity.layoutInflater))
            // When the arguments carry no request key, the tap sends no result.
            setConfirmButton(R.string.click_and_collect_store_reservability_dialog_reselection_btn) { _, _, _ ->
                arguments?.getString(ARG_REQUEST_KEY)?.let { requestKey ->
                    setFragmentResult(requestKey, bundleOf(RESULT_OK to true))
                }
            }
        }

        return builder.create()
    }
}
