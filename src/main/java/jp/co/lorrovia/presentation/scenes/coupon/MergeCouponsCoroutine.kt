/*
 * Syncs coupons first, then clears the notified flag, ignoring any failure from that call. It
 * returns the free coupons followed by the paid ones.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import jp.co.lorrovia.domain.scenes.coupon.entity.NonPointMemberCouponItem

internal suspend fun CouponViewModel.mergeCoupons(): Result<List<NonPointMemberCouponItem>> {
    return runCatching {
        couponModel.syncCoupons()
        runCatching { couponModel.setCouponNotified(false) }
        val (freeCoupons, paidCoupons) = couponModel.fetchCouponPair()
        freeCoupons + paidCoupons
    }
}
