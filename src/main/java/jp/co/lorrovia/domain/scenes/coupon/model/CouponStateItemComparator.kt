/*
 * Sorts CouponStateItem by campaignName in descending order, so "B" comes before "A", and a null
 * name comes last because compareValues ranks null lowest.
 */
package jp.co.lorrovia.domain.scenes.coupon.model

import jp.co.lorrovia.domain.scenes.coupon.entity.CouponStateItem

class CouponStateItemComparator : Comparator<CouponStateItem> {
    override fun compare(
        first: CouponStateItem,
        second: CouponStateItem,
    ): Int {
        return compareValues(second.campaignName, first.campaignName)
    }
}
