/*
 * Sorts TrialCouponItem by isTrialEnded in ascending order, so false sorts before true and items
 * whose trial has not ended come first.
 */
package jp.co.lorrovia.domain.scenes.coupon.model

import jp.co.lorrovia.domain.scenes.coupon.entity.TrialCouponItem

class TrialCouponItemComparator : Comparator<TrialCouponItem> {
    override fun compare(
        first: TrialCouponItem,
        second: TrialCouponItem,
    ): Int {
        return compareValues(first.isTrialEnded, second.isTrialEnded)
    }
}
