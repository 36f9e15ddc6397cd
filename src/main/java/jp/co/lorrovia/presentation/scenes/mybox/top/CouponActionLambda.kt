/*
 * A no-argument callback that starts a coroutine on the view model, running LoadCouponEntityLambda
 * for the coupon it was built with.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top

import jp.co.lorrovia.domain.scenes.coupon.entity.CampaignCoupons
import kotlinx.coroutines.launch

internal class CouponActionLambda(private val viewModel: MyBoxTopViewModel, private val coupon: CampaignCoupons) : () -> Unit {
    override fun invoke() {
        viewModel.launch(block = LoadCouponEntityLambda(viewModel, coupon))
    }
}
