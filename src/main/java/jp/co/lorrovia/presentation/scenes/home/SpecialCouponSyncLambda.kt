/*
 * Suspends while the view model's home model saves the view model's current special coupon list.
 */
package jp.co.lorrovia.presentation.scenes.home

import kotlinx.coroutines.CoroutineScope

internal class SpecialCouponSyncLambda(
    private val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.homeModel.saveSpecialCoupons(viewModel.specialCouponList)
    }
}
