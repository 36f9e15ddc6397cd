package jp.co.lorrovia.presentation.scenes.coupon.detail

import jp.co.lorrovia.utils.Event2

/**
 * Hands the current detail UI model to the screen through detailEvent, after the point check of
 * TrialCouponClickListener has passed. The screen then asks for confirmation with this model.
 */
internal class EmitUiModelCoroutine(
    private val viewModel: TrialCouponDetailViewModel,
    private val uiModel: TrialCouponDetailUiModel,
) {
    // Runs on the view model's main dispatcher, so the value is set directly.
    suspend fun emit() {
        viewModel.detailEvent.value = Event2(uiModel)
    }
}
