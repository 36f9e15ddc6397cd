/*
 * Adapts an error callback to a suspended coroutine: invoking it resumes the waiting
 * Continuation<CouponCodes> by throwing the given AppException.
 */
package jp.co.lorrovia.data.scenes.coupon.api

import app.error.AppException
import app.coupon.state.CouponCodes
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

class BarCodeErrorHandler(val continuation: Continuation<CouponCodes>) :
    (AppException) -> Unit {
    override fun invoke(e: AppException) {
        continuation.resumeWithException(e)
    }
}
