/*
 * Fetches the coupon point and wraps the value, or any thrown failure, in a Result.
 */
package jp.co.lorrovia.presentation.scenes.coupon

internal class CouponDetailLoader(private val viewModel: CouponViewModel) {
    suspend fun load() = runCatching {
        viewModel.couponModel.fetchCouponPoint()
    }
}
