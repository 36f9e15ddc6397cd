package jp.co.lorrovia.data.scenes.coupon.api

import coupon2.SentCouponInfo
import jp.co.lorrovia.domain.scenes.coupon.entity.NonPointMemberCouponBarCode
import kotlin.coroutines.Continuation

class BarCodeResponseHandler(val continuation: Continuation<NonPointMemberCouponBarCode>) :
    (SentCouponInfo?) -> Unit {
    override fun invoke(response: SentCouponInfo?) {
        // A null response fails this cast and throws here instead of resuming.
        continuation.resumeWith(Result.success(response as NonPointMemberCouponBarCode))
    }
}
