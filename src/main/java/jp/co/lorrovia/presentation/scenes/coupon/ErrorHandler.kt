/*
 * Routes a coupon screen exception: PermissionException shows the network error dialog with code
 * 10, and anything else goes to handleError.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import app.error.PermissionException

internal class ErrorHandler(
    val fragment: CouponFragment
) : (Exception) -> Unit {

    override fun invoke(e: Exception) {
        if (e is PermissionException) {
            fragment.showNetworkErrorDialog(10)
        } else {
            fragment.handleError(e)
        }
    }

}
