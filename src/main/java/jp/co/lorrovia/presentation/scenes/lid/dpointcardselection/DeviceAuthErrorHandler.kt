/*
 * Turns a device-authentication failure into a non-cancelable OK dialog, shown in the fragment's
 * parent fragment manager, with the message chosen by exception type.
 */
package jp.co.lorrovia.presentation.scenes.lid.dpointcardselection

import app.dialog2.TextDialogFragment
import app.error.CancelledException
import app.error.ErrorBodyException
import app.error.WrappedException
import jp.co.lorrovia.android.R

/**
 * 端末認証異常時の処理内容
 */
internal class DeviceAuthErrorHandler(private val fragment: LidDPointCardSelectionFragment) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        // Cancellation maps to the maintenance text, a wrapped exception to the network text, an
        // error body to its server message and anything else to the system text; a null message
        // shows no dialog.
        when (exception) {
            is CancelledException -> {
                fragment.getString(R.string.dialog_maintenance_message)
            }
            is WrappedException -> {
                fragment.getString(R.string.dialog_network_error_message)
            }
            is ErrorBodyException -> {
                exception.errorBody.errorMessage
            }
            else -> {
                fragment.getString(R.string.dialog_system_error_message)
            }
        }?.let { message ->
            TextDialogFragment.TextDialogBuilder().apply {
                setTitleRes(R.string.dialog_network_error_title)
                setMessage(message)
                cancelable = false
                setPositiveButtonRes(R.string.dialog_btn_ok)
                targetFragment = fragment
                // Request code 5 is distinct from the 2, 3 and 4 used by the other dialogs in this
                // package.
                targetRequestCode = 5
            }.build().showIn(fragment.parentFragmentManager)
        }
    }
}
