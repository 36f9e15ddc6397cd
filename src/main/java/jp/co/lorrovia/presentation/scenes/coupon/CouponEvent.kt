package jp.co.lorrovia.presentation.scenes.coupon

import jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem

/**
 * Special coupons left after the My Box filter. Reads as the list it holds.
 */
class CouponEvent(
    val filteredSpecialCoupons: List<SpecialCouponItem> = emptyList()
) : List<SpecialCouponItem> by filteredSpecialCoupons {

    override fun equals(other: Any?) =
        this === other || other is CouponEvent && filteredSpecialCoupons == other.filteredSpecialCoupons

    override fun hashCode() = filteredSpecialCoupons.hashCode()

    override fun toString(): String = "CouponEvent(filteredSpecialCoupons=$filteredSpecialCoupons)"
}
