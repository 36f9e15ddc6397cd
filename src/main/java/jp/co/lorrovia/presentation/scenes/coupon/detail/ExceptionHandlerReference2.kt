/*
 * Passes any Throwable from a callback straight to the point special coupon detail fragment's
 * handleError.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

internal class ExceptionHandlerReference2(
    private val fragment: PointSpecialCouponDetailFragment
) : Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) = fragment.handleError(e)
}
