/*
 * Maps a CouponStateItem onto the flat fields that the used-coupon row displays.
 */
package jp.co.lorrovia.presentation.scenes.coupon.used

import jp.co.lorrovia.domain.scenes.coupon.entity.CouponStateItem

/**
 * 利用完了済みクーポン詳細情報
 */
data class CouponUsedUiModel(
    val id: Int?,
    val isStatusReserveCancel: Boolean,
    val isStatusReserveVoid: Boolean,
    val isStatusUsed: Boolean,
    val dateOfStatus: String,
    val point: Int,
    val thumbnailImage: String?,
    val isCouponTypeDiscount: Boolean,
    val isCouponTypeExchange: Boolean,

    val couponName: String,

    val expirationDate: String,
) {

    /**
     * Each field is copied from the entity property named here, and nullable strings become empty
     * strings through orEmpty.
     */
    constructor(coupon: CouponStateItem) : this(
        id = coupon.id,
        isStatusReserveCancel = coupon.isFavorite,
        isStatusReserveVoid = coupon.isBulkIssued,
        isStatusUsed = coupon.isLocked,
        dateOfStatus = when {
            coupon.isFavorite -> coupon.storeName.orEmpty()
            coupon.isBulkIssued -> coupon.getDisplayName()
            coupon.isLocked -> coupon.imageUrl.orEmpty()
            else -> ""
        },
        point = coupon.couponType,
        thumbnailImage = coupon.getThumbnailImage(),
        isCouponTypeDiscount = coupon.isUsed,
        isCouponTypeExchange = coupon.isEnabled,
        couponName = coupon.tradingId.orEmpty(),
        expirationDate = coupon.barcodeNumber.orEmpty(),
    )
}
