/*
 * Shows a non-cancelable error dialog on the parent fragment manager, choosing its message by
 * exception type.
 */
package jp.co.lorrovia.presentation.scenes.mileage

import app.dialog2.TextDialogFragment
import app.error.ErrorBodyException
import app.error.WrappedException
import jp.co.lorrovia.android.R

internal class MileageCampaignSystemErrorDialogHandler(private val fragment: MileageCampaignFragment) :
        (Exception) -> Unit {

    override fun invoke(e: Exception) {
        // The first match wins: a server error body's message, or an empty one if it has none,
        // then the network message for WrappedException, and the system message for anything else.
        val message = if (e is ErrorBodyException) {
            e.errorBody.errorMessage.orEmpty()
        } else if (e is WrappedException) {
            fragment.getString(R.string.dialog_network_error_message)
        } else {
            fragment.getString(R.string.dialog_system_error_message)
        }
        val builder = TextDialogFragment.TextDialogBuilder().apply {
            setTitleRes(R.string.dialog_error_title)
            setMessage(message)
            setPositiveButtonRes(R.string.dialog_btn_ok)
            cancelable = false
            setTargetFragment(fragment, 1)
        }
        builder.build()
                .showIn(fragment.parentFragmentManager)
    }
}
