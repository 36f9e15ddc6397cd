/*
 * Declares the trial-coupon operations. Activation turns a TrialCouponItem into a CouponStateItem.
 * Updating and cancelling then take that state item, and every operation may return null.
 */
package app.coupon.source

import app.error.ErrorResponseException
import app.error.CouponException
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponStateItem
import jp.co.lorrovia.domain.scenes.coupon.entity.TrialCouponItem

interface TrialCouponDataSource {
    /**
     * Declares ErrorResponseException and CouponException, and may still return null.
     */
    @Throws(ErrorResponseException::class, CouponException::class)
    suspend fun activateTrialCoupon(item: TrialCouponItem): CouponStateItem?

    suspend fun updateCouponState(item: CouponStateItem): CouponStateItem?

    suspend fun cancelCoupon(item: CouponStateItem): CouponStateItem?
}
