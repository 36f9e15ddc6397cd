package app.coupon.state

/**
 * The app-coupon list reply as the repositories return it: the same holder as
 * [NonPointMemberCouponListItems].
 */
typealias CouponListItems = NonPointMemberCouponListItems
