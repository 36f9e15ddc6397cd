/*
 * Routes a PermissionException to the fragment's network error dialog, called with 1, and every
 * other exception to its handleError.
 */
package jp.co.lorrovia.presentation.scenes.lid

import app.error.PermissionException

class PointCardSelectErrorHandler(private val fragment: PointCardSelectFragment) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        when (e) {
            is PermissionException -> {
                fragment.showNetworkErrorDialog(1)
            }
            else -> fragment.handleError(e)
        }
    }
}
