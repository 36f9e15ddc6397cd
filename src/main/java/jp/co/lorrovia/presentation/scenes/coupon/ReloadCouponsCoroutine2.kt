/*
 * Refreshes coupons, then marks them notified, then saves the consent timestamp; a throw skips the
 * later steps.
 */
package jp.co.lorrovia.presentation.scenes.coupon

suspend fun reloadCouponsCoroutine(viewModel: CouponViewModel) {
    viewModel.couponModel.refreshCoupons()
    viewModel.couponModel.setCouponNotified(true)
    viewModel.couponRemindModel.saveConsentTimestamp()
}
