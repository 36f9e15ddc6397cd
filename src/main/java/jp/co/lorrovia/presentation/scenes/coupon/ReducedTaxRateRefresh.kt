/*
 * A suspend block, launched in a coroutine scope, that removes expired coupons through the view
 * model's couponModel.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import kotlinx.coroutines.CoroutineScope

internal class ReducedTaxRateRefresh(
    private val model: ReducedTaxRateViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.couponModel.removeExpiredCoupons()
    }

}
