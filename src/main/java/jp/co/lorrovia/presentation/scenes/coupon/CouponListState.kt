package jp.co.lorrovia.presentation.scenes.coupon

import jp.co.lorrovia.domain.scenes.coupon.entity.NonPointMemberCouponItem

/**
 * App coupons shown on the coupon tab. Reads as the list it holds; items names the same list.
 */
class CouponListState(
    val list: List<NonPointMemberCouponItem> = emptyList()
) : List<NonPointMemberCouponItem> by list {

    val items: List<NonPointMemberCouponItem>
        get() = list

    override fun equals(other: Any?) = this === other || other is CouponListState && list == other.list

    override fun hashCode() = list.hashCode()

    override fun toString(): String = "CouponListState(list=$list)"
}
