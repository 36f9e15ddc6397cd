package jp.co.lorrovia.presentation.scenes.coupon.detail

import jp.co.lorrovia.PushModuleHelper
import jp.co.lorrovia.domain.scenes.coupon.entity.NonPointMemberCouponItem

internal suspend fun NonPointCouponSaveLambda(model: AppCouponDetailViewModel, e: NonPointMemberCouponItem) {
    try {
        // Consent is cleared only after removal succeeds. If removal throws, clearConsent is
        // skipped.
        model.appCouponDetailModel.removeFromMyBox(e)
        model.couponRemindModel.clearConsent()
    } catch (exception: Exception) {
        // A failure in either step is handed to the view model's exception stream
        PushModuleHelper.postError(exception, model.exceptionLiveData)
    }
}
