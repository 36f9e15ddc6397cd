package jp.co.lorrovia.domain.scenes.coupon.entity

/**
 * True while the coupon is inside its use period now: it has started ([NonPointMemberCouponItem.isEnabled])
 * and has not expired ([NonPointMemberCouponItem.isExpired]).
 */
fun NonPointMemberCouponItem.isValidNow(): Boolean = isEnabled && !isExpired
