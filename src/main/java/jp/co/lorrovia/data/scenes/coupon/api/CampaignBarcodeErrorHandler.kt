/*
 * Error callback for campaign barcode fetches: invoking it makes the suspended caller, which
 * awaits a barcode list and a flag, throw the given AppException.
 */
package jp.co.lorrovia.data.scenes.coupon.api

import app.error.AppException
import jp.co.lorrovia.domain.scenes.coupon.entity.CampaignCoupon
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

class CampaignBarcodeErrorHandler(val continuation: Continuation<Pair<List<CampaignCoupon.Barcode>, Boolean>>) :
    (AppException) -> Unit {
    override fun invoke(e: AppException) {
        continuation.resumeWithException(e)
    }
}
