/*
 * Pairs a trial coupon with a point card type. isAvailable is true only when the coupon is not
 * active, not used and not ended.
 */
package jp.co.lorrovia.presentation.scenes.home.trialcoupon

import jp.co.lorrovia.domain.entity.PointCardType
import jp.co.lorrovia.domain.scenes.coupon.entity.TrialCouponItem

data class HomeTrialCouponItem(val pointCardType: PointCardType, val trialCouponItem: TrialCouponItem) {
    fun isAvailable() = !trialCouponItem.isTrialActive && !trialCouponItem.isUsed && !trialCouponItem.isTrialEnded
}
