package jp.co.lorrovia.presentation.scenes.coupon.used

/**
 * The used-coupon row model under the name the adapter and its diff callback use.
 */
typealias TrialCouponUsedUiModel = CouponUsedUiModel
