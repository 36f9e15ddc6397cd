/*
 * Routes home-screen errors: a PermissionException shows the network error dialog with code 3, and
 * any other exception goes to the fragment's handleError.
 */
package jp.co.lorrovia.presentation.scenes.home

import app.error.PermissionException

internal class ErrorHandlerAction(private val fragment: HomeFragment) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        if (error is PermissionException) {
            fragment.showNetworkErrorDialog(3)
        } else {
            fragment.handleError(error)
        }
    }
}
