package app.coupon.state

import jp.co.lorrovia.domain.scenes.coupon.entity.TrialCouponItem

/**
 * Trial coupons of one fetch with the page count the caller gives. Reads as the list it holds.
 */
class TrialCouponList(
    val list: List<TrialCouponItem> = emptyList(),
    val pageCount: Int = 0
) : List<TrialCouponItem> by list {

    override fun equals(other: Any?) =
        this === other || other is TrialCouponList && list == other.list && pageCount == other.pageCount

    override fun hashCode() = 31 * list.hashCode() + pageCount

    override fun toString(): String = "TrialCouponList(list=$list, pageCount=$pageCount)"
}
