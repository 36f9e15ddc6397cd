/*
 * Hands the list from each trial-coupon UI model to the home fragment's trial-coupon adapter
 * through submitList.
 */
package jp.co.lorrovia.presentation.scenes.home

import jp.co.lorrovia.presentation.scenes.home.trialcoupon.HomeTrialCouponsUiModel

internal class TrialCouponListLambda(
    private val fragment: HomeFragment,
) : (HomeTrialCouponsUiModel) -> Unit {
    override fun invoke(uiModel: HomeTrialCouponsUiModel) {
        fragment.trialCouponAdapter.submitList(uiModel.list)
    }
}
