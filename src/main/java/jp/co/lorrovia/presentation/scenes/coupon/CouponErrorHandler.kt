/*
 * Passes each exception it receives straight to the fragment's handleError, adding no handling of
 * its own.
 */
package jp.co.lorrovia.presentation.scenes.coupon

internal class CouponErrorHandler(private val fragment: CouponFragment) : (Exception) -> Unit {

    override fun invoke(error: Exception) {
        fragment.handleError(error)
    }
}
