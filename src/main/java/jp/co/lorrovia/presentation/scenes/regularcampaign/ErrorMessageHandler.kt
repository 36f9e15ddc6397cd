/*
 * Handles exceptions from the campaign screen: a MembershipCardException gets an error dialog that
 * cannot be cancelled and shows its own message, and every other exception goes to the fragment's
 * shared handleError.
 */
package jp.co.lorrovia.presentation.scenes.regularcampaign

import app.dialog2.TextDialogFragment
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.settings.membercard.MembershipCardException
import jp.co.lorrovia.presentation.scenes.handleError

class ErrorMessageHandler(private val fragment: RegularCampaignFragment) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        if (error is MembershipCardException) {
            TextDialogFragment.Builder().apply {
                setTitle(R.string.dialog_error_title)
                // orEmpty gives an empty dialog body when the exception has no message.
                setMessage(error.message.orEmpty())
                setPositiveButton(R.string.dialog_btn_ok)
                isCancelable = false
                build().showIn(fragment.parentFragmentManager)
            }
        } else {
            fragment.handleError(error)
        }
    }
}
