/*
 * Shows the given error message in a text dialog titled with the dialog_title_error string, shown
 * through the fragment's parentFragmentManager. The dialog is built with cancelable set to false.
 */
package jp.co.lorrovia.presentation.scenes.settings

import app.dialog2.TextDialogFragment
import jp.co.lorrovia.android.R

internal class ErrorMessageHandler(private val fragment: SettingsFragment) : (String) -> Unit {
    override fun invoke(errorMessage: String) {
        TextDialogFragment.TextDialogBuilder().apply {
            setTitleRes(R.string.dialog_title_error)
            setMessage(errorMessage)
            cancelable = false
        }
                .build()
                .showIn(fragment.parentFragmentManager)
    }
}
