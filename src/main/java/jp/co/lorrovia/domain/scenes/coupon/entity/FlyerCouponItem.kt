/*
 * Marks flyer coupons by type and adds no members to NonPointMemberCouponItem.
 */
package jp.co.lorrovia.domain.scenes.coupon.entity

/**
 * 投函クーポンであることを示します。
 * @see NonPointMemberCouponItem
 */
interface FlyerCouponItem : NonPointMemberCouponItem {
    companion object
}
