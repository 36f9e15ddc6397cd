/*
 * Maps a coupon-state response into CouponStateItemEntity rows and resumes a suspended coroutine
 * with them as CouponStateItem values. CouponStateErrorCallback takes the same continuation type
 * and resumes it with an exception instead. A continuation may be resumed only once, so only one
 * of the two should fire for a given request.
 */
package jp.co.lorrovia.data.scenes.coupon.api

import app.coupon.CouponListResponse as CouponStateResponse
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
     * Builds every row first and then resumes the continuation a single time with the whole list.
     */
    override fun invoke(responseData: CouponStateResponse) {
        // Stays null when the response has no coupon list; otherwise each listed coupon becomes
        // one row, in response order.
        val couponListResponse: List<CouponStateItemEntity>? = responseData.getCouponList()?.map {
            // Only requestNo, dealId and couponCode fall back to an empty string when missing;
            // every other field is copied as it comes and may be null. OffsetDateTime.now() is
            // called separately for createdAt and updatedAt in every row, so the two stamps can
            // differ slightly and rows from one response get slightly different times.
            CouponStateItemEntity(
                id = null,
                requestNo = it.getRequestNo() ?: "",
                dealId = it.getDealId() ?: "",
                couponCode = it.getCouponCode() ?: "",
                couponTypeRaw = it.getCouponType(),
                couponName = it.getCouponName(),
                thumbnailImage = it.getThumbnailImage(),
                displayStartAt = it.getDisplayStartAt(),
                reserveEndAt = it.getReserveEndAt(),
                displayEndAt = it.getDisplayEndAt(),
                couponExplain = it.getCouponExplain(),
                notandum = it.getNotandum(),
                quantityLimitFlag = it.getQuantityLimitFlag(),
                couponLimitCnt = it.getCouponLimitCnt(),
                totalCouponCnt = it.getTotalCouponCnt(),
                lidLimited = it.getLidLimited(),
                reservableTag = it.getReservableTag(),
                alcoholCoupon = it.getAlcoholCoupon(),
                requestStatus = it.getRequestStatus(),
                reserveAt = it.getReserveAt(),
                reserveLimitAt = it.getReserveLimitAt(),
                reserveCancelAt = it.getReserveCancelAt(),
                reserveTicketStopFlag = it.getReserveTicketStopFlag(),
                barcodeNo = it.getBarcodeNo(),
                barcodeNo2 = it.getBarcodeNo2(),
                ticketAt = it.getTicketAt(),
                ticketLimitAt = it.getTicketLimitAt(),
                useAt = it.getUseAt(),
                useStoreCode = it.getUseStoreCode(),
                useStoreName = it.getUseStoreName(),
                usePoint = it.getUsePoint(),
                createdAt = OffsetDateTime.now(),
                updatedAt = OffsetDateTime.now(),
            )
        }

        // A null coupon list resumes with an empty list rather than an error, so an absent list
        // and an empty one look the same to the caller.
        // A row reaches the caller only as a CouponStateItem (rows that are not one are left out).
        continuation.resume((couponListResponse ?: emptyList()).mapNotNull { it as? CouponStateItem })
    }
}
