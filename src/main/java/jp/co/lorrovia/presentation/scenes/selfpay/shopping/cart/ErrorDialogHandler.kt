/*
 * Forwards an exception to the shared handleError extension, which is called on the cart fragment.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping.cart

import jp.co.lorrovia.presentation.scenes.handleError

internal class ErrorDialogHandler(
    private val fragment: SelfPayCartFragment
) : (Exception) -> Unit {
    override fun invoke(throwable: Exception) {
        fragment.handleError(throwable)
    }
}
