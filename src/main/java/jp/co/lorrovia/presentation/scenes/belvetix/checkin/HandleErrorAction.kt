/*
 * Routes an exception to the fragment: a PermissionException shows the network error dialog with
 * code 2, and anything else goes to handleError.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.checkin

import app.error.PermissionException

internal class HandleErrorAction(private val fragment: BelveTixCheckInStoreFragment) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        when (e) {
            is PermissionException -> fragment.showNetworkErrorDialog(2)
            else -> fragment.handleError(e)
        }
    }
}
