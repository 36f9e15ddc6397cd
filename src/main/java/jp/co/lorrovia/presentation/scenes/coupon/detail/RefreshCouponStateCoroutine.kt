/*
 * Adds the coupon through the detail model and then clears the remind consent; an exception from
 * either step becomes an error event.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem
import jp.co.lorrovia.utils.Event2

/**
 * 特殊クーポンを追加します。
 *
 * @param coupon 特殊クーポン
 */
internal suspend fun SpecialCouponDetailViewModel.refreshCouponState(coupon: SpecialCouponItem) {
    try {
        specialCouponDetailModel.addCoupon(coupon)
        // This is skipped when addCoupon throws.
        couponRemindModel.clearConsent()
    } catch (e: Exception) {
        errorEvent.value = Event2(e)
    }
}
