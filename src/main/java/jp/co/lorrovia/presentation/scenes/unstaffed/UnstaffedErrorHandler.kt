/*
 * Turns an exception from the unstaffed screen into a status message on its fragment. A
 * cancellation shows a maintenance title with the QR icon. A wrapped exception is handed back to
 * the fragment. Any other error shows an issue-error title with a close icon. Each status branch
 * calls prepareStatusView, sets the icons and texts, then calls showStatusView, in that order.
 */
package jp.co.lorrovia.presentation.scenes.unstaffed

import android.view.View
import app.error.CancelledException
import app.error.CodedException
import app.error.WrappedException
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.handleError

internal class UnstaffedErrorHandler(private val fragment: UnstaffedFragment) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        when (e) {
            is CancelledException -> {
                // Cancellation hides the close icon completely but keeps the status icon's space,
                // and shows the QR icon.
                fragment.prepareStatusView()
                fragment.binding.statusIcon.visibility = View.INVISIBLE
                fragment.binding.closeIcon.visibility = View.GONE
                fragment.binding.qrIcon.visibility = View.VISIBLE
                fragment.binding.titleText.text = fragment.resources.getText(R.string.unstaffed_qrcode_maintenance)
                fragment.binding.messageText.text = fragment.resources.getText(R.string.unstaffed_qrcode_message03)
                fragment.showStatusView()
            }
            is WrappedException -> {
                // The fragment decides for itself how to show a wrapped exception.
                fragment.handleWrappedException()
            }
            else -> {
                // A CodedException still gets the error status view, but it skips the shared
                // handleError call, while any other exception goes through both.
                val alreadyHandled = e is CodedException
                fragment.prepareStatusView()
                fragment.binding.statusIcon.visibility = View.INVISIBLE
                fragment.binding.closeIcon.visibility = View.VISIBLE
                fragment.binding.qrIcon.visibility = View.INVISIBLE
                fragment.binding.titleText.text = fragment.resources.getText(R.string.unstaffed_qrcode_issue_error)
                fragment.binding.messageText.text = fragment.resources.getText(R.string.unstaffed_qrcode_message02)
                fragment.showStatusView()
                if (!alreadyHandled) handleError(fragment, e)
            }
        }
    }
}
