/*
 * Chooses the coupon screen's taxRateState from tutorial completion and coupon availability.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import kotlinx.coroutines.CoroutineScope

internal class CouponTaxRateCoroutine(private val viewModel: CouponViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Tutorial status is checked first, so couponRepository is only queried once the tutorial
        // is complete; complete with no available coupon yields NOTHING.
        viewModel.taxRateState.value = if (viewModel.tutorialRepository.isTutorialCompleted()) {
            if (viewModel.couponRepository.isCouponAvailable()) {
                CouponTaxRateState.REDUCED_TAX_RATE
            } else {
                CouponTaxRateState.NOTHING
            }
        } else {
            // チュートリアル完了していない場合、チュートリアル表示
            CouponTaxRateState.TUTORIAL
        }
    }
}
