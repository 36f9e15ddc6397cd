/*
 * Wraps a special coupon detail fragment as a Throwable callback that passes each error to its
 * handleError.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

internal class HandleExceptionReference(
    private val fragment: SpecialCouponDetailFragment,
) : (Throwable) -> Unit {
    override fun invoke(
        it: Throwable,
    ) {
        fragment.handleError(it)
    }
}
