/*
 * Error callback for the coupon list fetch: invoking it resumes the suspended caller by throwing
 * the given AppException.
 */
package jp.co.lorrovia.data.scenes.coupon.api

import app.coupon.state.AppCouponState
import app.error.AppException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

class CouponListErrorHandler(val continuation: Continuation<List<AppCouponState>>) :
    (AppException) -> Unit {
    override fun invoke(e: AppException) {
        continuation.resumeWithException(e)
    }
}
