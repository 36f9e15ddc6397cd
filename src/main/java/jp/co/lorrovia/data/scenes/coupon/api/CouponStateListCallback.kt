package jp.co.lorrovia.data.scenes.coupon.api

import couponstate.CouponStateResponse
import java.time.OffsetDateTime
import jp.co.lorrovia.data.scenes.coupon.storage.room.CouponStateItemEntity
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponStateItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * クーポン状態一覧APIのコールバック
 */
internal class CouponStateListCallback(
    private val continuation: Continuation<List<CouponStateItem>>,
) : (CouponStateResponse) -> Unit {
    /**
     * Resumes the continuation, so it should be invoked once per request; resuming the same
     * continuation again fails.
     */
    override fun invoke(responseData: CouponStateResponse) {
        val couponListResponse: List<CouponStateItemEntity>? = responseData.couponList?.map {
            // Missing request, deal and coupon codes become empty strings, while other fields stay
            // nullable. The timestamps come from separate now() calls, so createdAt and updatedAt
            // can differ slightly, and each item gets its own time.
            CouponStateItemEntity(
                id = null,
                requestNo = it.requestNo ?: "",
                dealId = it.dealId ?: "",
                couponCode = it.couponCode ?: "",
                couponType = it.couponType,
                couponName = it.couponName,
                thumbnailImage = it.thumbnailImage,
                displayStartAt = it.displayStartAt,
                reserveEndAt = it.reserveEndAt,
                displayEndAt = it.displayEndAt,
                couponExplain = it.couponExplain,
                notandum = it.notandum,
                quantityLimitFlag = it.quantityLimitFlag,
                couponLimitCnt = it.couponLimitCnt,
                totalCouponCnt = it.totalCouponCnt,
                lidLimited = it.lidLimited,
                reservableTag = it.reservableTag,
                alcoholCoupon = it.alcoholCoupon,
                requestStatus = it.requestStatus,
                reserveAt = it.reserveAt,
                reserveLimitAt = it.reserveLimitAt,
                reserveCancelAt = it.reserveCancelAt,
                reserveTicketStopFlag = it.reserveTicketStopFlag,
                barcodeNo = it.barcodeNo,
                barcodeNo2 = it.barcodeNo2,
                ticketAt = it.ticketAt,
                ticketLimitAt = it.ticketLimitAt,
                useAt = it.useAt,
                useStoreCode = it.useStoreCode,
                useStoreName = it.useStoreName,
                usePoint = it.usePoint,
                createdAt = OffsetDateTime.now(),
                updatedAt = OffsetDateTime.now(),
            )
        }

        // A null coupon list resumes with an empty list rather than an error, so an absent list
        // and an empty one look the same to the caller.
        continuation.resume(couponListResponse ?: emptyList())
    }
}
