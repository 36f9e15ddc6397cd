/*
 * Function object that shows a non-cancelable error dialog in the fragment's parent fragment
 * manager, with a message chosen by exception type and the fragment as target with request code 1.
 */
package jp.co.lorrovia.presentation.scenes.midetia

import app.dialog2.TextDialogFragment
import app.error.CancelledException
import app.error.WrappedException
import jp.co.lorrovia.android.R

class MideTiaErrorDialogShower(
    private val fragment: MideTiaFragment,
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // WrappedException maps to the network message, CancelledException to maintenance,
        // anything else to system error.
        val message = when (throwable) {
            is WrappedException -> fragment.getString(R.string.dialog_network_error_message)
            is CancelledException -> fragment.getString(R.string.dialog_maintenance_message)
            else -> fragment.getString(R.string.dialog_system_error_message)
        }
        TextDialogFragment.Builder().apply {
            setTitleRes(R.string.dialog_error_title)
            setMessage(message)
            setPositiveButtonRes(R.string.dialog_btn_ok)
            cancelable = false
            setTargetFragment(fragment, 1)
        }.build().showIn(fragment.parentFragmentManager)
    }
}
