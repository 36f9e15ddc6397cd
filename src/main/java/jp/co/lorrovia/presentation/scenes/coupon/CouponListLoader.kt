/*
 * Loads the coupons into one Result: it clears the cache, marks coupons as notified, fetches a
 * pair of lists and joins them.
 */
package jp.co.lorrovia.presentation.scenes.coupon

internal class CouponListLoader(private val viewModel: CouponViewModel) {
    suspend fun load() = runCatching {
        val repository = viewModel.couponModel
        repository.clearCouponCache()
        // A failure of this call does not abort loading.
        runCatching { repository.setCouponNotified(true) }.exceptionOrNull()
        val (firstCoupons, secondCoupons) = repository.fetchCouponPair()
        // Coupons from the first list come before those from the second.
        firstCoupons + secondCoupons
    }
}
