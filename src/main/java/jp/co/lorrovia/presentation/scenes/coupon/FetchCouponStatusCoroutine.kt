/*
 * Fetches the coupon summary as a Result, replacing a null summary with a no-argument
 * TrialCouponList().
 */
package jp.co.lorrovia.presentation.scenes.coupon

import app.coupon.state.TrialCouponList

internal suspend fun CouponViewModel.fetchCouponStatus(): Result<TrialCouponList> {
    return runCatching {
        couponModel.fetchCouponSummary() ?: TrialCouponList()
    }
}
