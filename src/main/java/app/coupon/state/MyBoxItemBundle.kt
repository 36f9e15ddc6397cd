package app.coupon.state

import jp.co.lorrovia.domain.scenes.coupon.entity.CouponStateItem

/**
 * The saved coupon states of one read with whether coupons are in a planned stop. Reads as the
 * list it holds.
 */
class MyBoxItemBundle(
    val list: List<CouponStateItem> = emptyList(),
    val isInPlannedStop: Boolean = false
) : List<CouponStateItem> by list {

    override fun equals(other: Any?) =
        this === other || other is MyBoxItemBundle && list == other.list && isInPlannedStop == other.isInPlannedStop

    override fun hashCode() = 31 * list.hashCode() + isInPlannedStop.hashCode()

    override fun toString(): String = "MyBoxItemBundle(list=$list, isInPlannedStop=$isInPlannedStop)"
}
