/*
 * Fetches special coupons into a Result, but gives an empty list unless the user is both verified
 * and enabled.
 */
package jp.co.lorrovia.presentation.scenes.coupon

internal class MyBoxItemsLoader(private val viewModel: CouponViewModel) {
    suspend fun load() = runCatching {
        val status = viewModel.userDataModel
        if (!status.isVerified || !status.isEnabled) emptyList()
        else viewModel.couponModel.fetchSpecialCoupons()
    }
}
