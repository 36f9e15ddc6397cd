/*
 * Shows an error dialog when a stamp was already acquired; every other message is ignored.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.checkin

import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.belvetix.BelveTixMessage

internal class ShowAlreadyAcquiredAction(private val fragment: BelveTixCheckInStoreFragment) : (BelveTixMessage) -> Unit {
    override fun invoke(message: BelveTixMessage) {
        when (message) {
            // This is the only message checkIn sends on stampError.
            BelveTixMessage.STAMP_ALREADY_ACQUIRED -> {
                fragment.showMessageDialog(
                    title = fragment.getString(R.string.dialog_error_title),
                    message = fragment.getString(R.string.stamp_rally_already_acquired_message)
                )
            }
            else -> Unit
        }
    }
}
