/*
 * Hands the list from each app-coupon UI model to the home fragment's app-coupon adapter through
 * submitList.
 */
package jp.co.lorrovia.presentation.scenes.home

import jp.co.lorrovia.presentation.scenes.home.appcoupon.HomeAppCouponsUiModel

internal class AppCouponListLambda(
    private val fragment: HomeFragment,
) : (HomeAppCouponsUiModel) -> Unit {
    override fun invoke(uiModel: HomeAppCouponsUiModel) {
        fragment.appCouponAdapter.submitList(uiModel.list)
    }
}
