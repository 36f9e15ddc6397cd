/*
 * Success counterpart for the coupon-code continuation: invoking it resumes the waiting coroutine
 * with the received SentCouponInfo cast to CouponCodes.
 */
package jp.co.lorrovia.data.scenes.coupon.api

import coupon2.SentCouponInfo
import app.coupon.state.CouponCodes
import kotlin.coroutines.Continuation

class BarCodeResponseHandler(val continuation: Continuation<CouponCodes>) :
    (SentCouponInfo?) -> Unit {
    override fun invoke(response: SentCouponInfo?) {
        continuation.resumeWith(Result.success(response as CouponCodes))
    }
}
