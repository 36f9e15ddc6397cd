/*
 * Routes member-card errors. A MembershipCardException is shown as an error dialog with its own
 * message on the host ActivityBase. Any other exception goes to the fragment's handleError.
 */
package jp.co.lorrovia.presentation.scenes.settings

import jp.co.lorrovia.domain.scenes.settings.membercard.MembershipCardException
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.ActivityBase

internal class MemberCardErrorHandler(private val fragment: SettingsFragment) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        if (error is MembershipCardException) {
            (fragment.activity as? ActivityBase)?.let {
                val title = fragment.getString(R.string.dialog_error_title)
                it.showErrorDialog(title, error.message, null, null)
            }
        } else {
            fragment.handleError(error)
        }
    }
}
