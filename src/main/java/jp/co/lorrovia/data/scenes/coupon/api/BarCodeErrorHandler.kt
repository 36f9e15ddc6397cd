package jp.co.lorrovia.data.scenes.coupon.api

import app.error.AppException
import jp.co.lorrovia.domain.scenes.coupon.entity.NonPointMemberCouponBarCode
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

class BarCodeErrorHandler(val continuation: Continuation<NonPointMemberCouponBarCode>) :
    (AppException) -> Unit {
    /**
     * Passes the AppException unchanged to the suspended caller.
     */
    override fun invoke(e: AppException) {
        continuation.resumeWithException(e)
    }
}
