/*
 * Routes an exception to the fragment. A PermissionException opens the network error dialog with
 * argument 1, and any other exception goes to handleError.
 */
package jp.co.lorrovia.presentation.scenes.zalnoria

import app.error.PermissionException

class ExceptionHandlerLambda(val viewPresenter: ZalnoriaFragment) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        viewPresenter.run {
            when (e) {
                is PermissionException -> {
                    showNetworkErrorDialog(1)
                }
                else -> {
                    handleError(e)
                }
            }
        }
    }
}
