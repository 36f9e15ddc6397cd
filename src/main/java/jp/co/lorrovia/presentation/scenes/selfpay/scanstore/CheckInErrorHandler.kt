/*
 * Handles a failed store check-in. The screen always switches to its store-not-found state first.
 * An ErrorBodyException then gets a fixed confirm dialog, and any other exception goes to the
 * shared handleError.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.scanstore

import app.error.ErrorBodyException
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.handleError

internal class CheckInErrorHandler(
    private val fragment: SelfPayScanStoreFragment
): (Exception) -> Unit {
    override fun invoke(error: Exception) {
        fragment.showStoreNotFound()
        if (error is ErrorBodyException) {
            fragment.showMessageDialog(
                fragment.getString(R.string.dialog_title_confirm),
                fragment.getString(R.string.selfpay_dialog_message_store_check_in_error)
            )
        } else {
            fragment.handleError(error)
        }
    }
}
