package jp.co.lorrovia.presentation.scenes.coupon.detail

import jp.co.lorrovia.utils.Event2

internal suspend fun emitUiModel(model: TrialCouponDetailViewModel, uiModel: TrialCouponDetailUiModel) {
    // Each call wraps the model in a new Event2, replacing whatever detailEvent held.
    model.detailEvent.value = Event2(uiModel)
}
