/*
 * Turns a failure into a non-cancelable error dialog with an OK button. It picks the message by
 * exception type and shows the dialog through the fragment's parent fragment manager.
 */
package jp.co.lorrovia.presentation.scenes.lottery

import app.dialog2.TextDialogFragment
import app.error.CancelledException
import app.error.WrappedException
import jp.co.lorrovia.android.R

internal class ShowErrorDialogLambda(
    private val fragment: LotteryCampaignFragment
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // WrappedException maps to the network-error text, CancelledException to the maintenance
        // text, and any other throwable to the system-error text.
        val messageRes = when (throwable) {
            is WrappedException -> R.string.dialog_network_error_message
            is CancelledException -> R.string.dialog_maintenance_message
            else -> R.string.dialog_system_error_message
        }
        val message = fragment.getString(messageRes)
        val builder = TextDialogFragment.TextDialogBuilder()
        builder.setTitleRes(R.string.dialog_error_title)
        builder.setMessage(message)
        builder.setPositiveButtonRes(R.string.dialog_btn_ok)
        builder.cancelable = false
        builder.setTargetFragment(fragment, 1)
        val dialog = builder.build()
        dialog.showIn(fragment.parentFragmentManager)
    }
}
