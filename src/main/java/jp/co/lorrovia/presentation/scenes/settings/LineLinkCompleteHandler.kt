/*
 * Runs once a LINE link completes: it logs line_link_complete with the parameters from
 * LineLinkAnalyticsLogger, then shows a non-cancelable success message dialog.
 */
package jp.co.lorrovia.presentation.scenes.settings

import app.dialog2.TextDialogFragment
import jp.co.lorrovia.android.R

internal class LineLinkCompleteHandler(private val fragment: SettingsFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.logFirebaseEventWithBuilder("line_link_complete", LineLinkAnalyticsLogger)

        TextDialogFragment.TextDialogBuilder().apply {
            setMessageRes(R.string.settings_link_id_to_line_success)
            cancelable = false
            // Code 2 keeps this dialog apart from the unlink confirmation, which targets the same
            // fragment with code 1.
            setTargetFragment(fragment, 2)
        }
                .build()
                .showIn(fragment.parentFragmentManager)
    }
}
