/*
 * Maps a campaign list response to AppCouponState values and resumes the waiting coroutine with
 * that list.
 */
package jp.co.lorrovia.data.scenes.coupon.api

import coupon2.CampaignListResponse
import app.coupon.state.AppCouponState
import kotlin.coroutines.Continuation

class CouponListResponseHandler(val continuation: Continuation<List<AppCouponState>>) :
    (CampaignListResponse) -> Unit {
    override fun invoke(response: CampaignListResponse) {
        // A null campaigns list yields an empty list. Campaign id, barcode and barcode number are
        // replaced by empty strings when null.
        val couponList = response.campaigns?.map {
            AppCouponState(
                campaignId = it.campaignId.orEmpty(),
                barcode = it.couponBarcode.orEmpty(),
                barcodeNo = it.couponBarcodeNumber.orEmpty(),
                isUsed = it.isCouponUsed,
                isGet = it.isCouponGettable,
                isExistStock = it.isCouponInStock,
            )
        } ?: emptyList()

        continuation.resumeWith(Result.success(couponList))
    }
}
