/*
 * Suspend block that passes the given coupons through couponModel.updateCampaignCoupons and
 * publishes the returned value to campaignCouponInfo; the scope argument is unused.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top

import jp.co.lorrovia.domain.scenes.coupon.entity.CampaignCoupons
import jp.co.lorrovia.utils.Event2
import kotlinx.coroutines.CoroutineScope

internal class LoadCouponEntityLambda(
    val viewModel: MyBoxTopViewModel,
    val coupons: CampaignCoupons,
) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        kotlin.runCatching { viewModel.couponModel.updateCampaignCoupons(coupons) }
            .onSuccess { viewModel.campaignCouponInfo.value = it }
            .onFailure {
                viewModel.errorEvent.value = Event2(it as Exception)
                // Even after a failure the original coupons are still published, so the coupon
                // info is not left empty.
                viewModel.campaignCouponInfo.value = coupons
            }
    }
}
