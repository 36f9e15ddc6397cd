/*
 * Converts a campaign coupon barcode response into domain Barcode entities and resumes the waiting
 * coroutine with them, plus a flag telling whether more data follows.
 */
package jp.co.lorrovia.data.scenes.coupon.api

import app.coupon.model2.CampaignCouponBarcodeResultResponse
import jp.co.lorrovia.domain.scenes.coupon.entity.CampaignCoupon
import jp.co.lorrovia.utils.DateUtil
import kotlin.coroutines.Continuation

class CampaignBarcodeResponseHandler(val continuation: Continuation<Pair<List<CampaignCoupon.Barcode>, Boolean>>) :
    (CampaignCouponBarcodeResultResponse) -> Unit {
    override fun invoke(response: CampaignCouponBarcodeResultResponse) {
        // A null coupons list becomes an empty list. Each entry's createAt must parse as
        // yyyyMMddHHmmss; otherwise IllegalStateException is thrown from invoke, and the
        // continuation is not resumed here.
        val barcodeList = response.coupons.orEmpty().map { coupon ->
            CampaignCoupon.Barcode(
                id = null,
                campaignId = CampaignCoupon.CampaignCouponId(
                    campaignId = coupon.campaignId,
                    giftId = coupon.giftId,
                    couponCode = coupon.couponCode
                ),
                tradingId = coupon.tradingId,
                barcode = coupon.couponBarcode,
                barcodeNumber = coupon.couponBarcodeNumber,
                issueDate = DateUtil.parseOffsetDateTime(coupon.createAt, "yyyyMMddHHmmss", true)
                    ?: throw IllegalStateException()
            )
        }

        // The second value is true only when followingDataFlg is exactly "1"; "0", null or any
        // other string gives false.
        continuation.resumeWith(
            Result.success(
                Pair(
                    barcodeList,
                    response.followingDataFlg == "1"
                )
            )
        )
    }
}
