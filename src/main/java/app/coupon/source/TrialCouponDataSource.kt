package app.coupon.source

import app.error.ErrorResponseException as ApiException
import app.error.CouponException
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponStateItem
import jp.co.lorrovia.domain.scenes.coupon.entity.TrialCouponItem

interface TrialCouponDataSource {
    /**
     * Declares ApiException and CouponException, and may still return null.
     */
    @Throws(ApiException::class, CouponException::class)
    suspend fun activateTrialCoupon(item: TrialCouponItem): CouponStateItem?

    suspend fun updateCouponState(item: CouponStateItem): CouponStateItem?

    suspend fun cancelCoupon(item: CouponStateItem): CouponStateItem?
}
