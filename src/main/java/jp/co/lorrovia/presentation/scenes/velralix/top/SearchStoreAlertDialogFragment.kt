/*
 * A dialog with a search icon, a title and a checkbox layout. Pressing OK sends a fragment result
 * under the request key given in its arguments, with RESULT_OK set to true and NEVER_SHOW_AGAIN
 * set to the checkbox state. The caller must put that key under ARG_REQUEST_KEY and listen for it.
 * A screen-view event is logged on each resume.
 */
package jp.co.lorrovia.presentation.scenes.velralix.top

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import app.dialog4.LdiDialogBuilder
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.CheckBoxBinding as DialogVelraLixSearchStoreAlertBinding
import jp.co.lorrovia.presentation.scenes.AnalyticsDialogFragment

class SearchStoreAlertDialogFragment : AnalyticsDialogFragment() {

    /**
     * ARG_REQUEST_KEY names the argument that holds the request key, and the other two are keys
     * inside the result bundle.
     */
    companion object {

        const val ARG_REQUEST_KEY = "ARG_REQUEST_KEY"
        const val RESULT_OK = "RESULT_OK"
        const val NEVER_SHOW_AGAIN = "NEVER_SHOW_AGAIN"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside touches do not close the dialog, so it can be left only through
        // its button.
        isCancelable = false

        val activity = requireActivity()
        val builder = LdiDialogBuilder(activity, 0).apply {
            setHeaderIcon(
                R.string.click_and_collect_search_store_alert_dialog_title,
                R.drawable.ic_common_search,
            )
            setContentBinding(
                DialogVelraLixSearchStoreAlertBinding.inflate(activity.layoutInflater),
            )
            // If the binding is not the checkbox binding or is null, the box counts as unchecked
            // and NEVER_SHOW_AGAIN is false.
            setConfirmButton(R.string.dialog_btn_ok) { _, _, binding ->
                val isChecked =
                    (binding as? DialogVelraLixSearchStoreAlertBinding)?.checkBox?.isChecked == true
                // When the arguments carry no request key, no result is sent.
                arguments?.getString(ARG_REQUEST_KEY)?.let { requestKey ->
                    setFragmentResult(
                        requestKey,
                        bundleOf(
                            RESULT_OK to true,
                            NEVER_SHOW_AGAIN to isChecked,
                        ),
                    )
                }
            }
        }

        return builder.create()
    }

    override fun onResume() {
        super.onResume()
        // Each time the dialog comes back to the foreground, another screen view is logged.
        logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, SearchStoreScreenAnalyticsAction)
    }

    /**
     * Supplies the screen-name parameter for the screen-view event logged in onResume.
     */
    private object SearchStoreScreenAnalyticsAction : (ParametersBuilder) -> Unit {
        override fun invoke(builder: ParametersBuilder) {
            builder.param(
                FirebaseAnalytics.Param.SCREEN_NAME,
                "sporder_dialog_searchstore",
            )
        }
    }
}
