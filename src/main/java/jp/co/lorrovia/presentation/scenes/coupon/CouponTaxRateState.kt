package jp.co.lorrovia.presentation.scenes.coupon

/**
 * The notice the coupon tab shows on opening; the same states as [CouponNoticeType].
 */
typealias CouponTaxRateState = CouponNoticeType
