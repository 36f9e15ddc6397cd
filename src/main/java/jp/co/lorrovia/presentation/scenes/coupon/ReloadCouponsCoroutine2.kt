package jp.co.lorrovia.presentation.scenes.coupon

suspend fun reloadCouponsCoroutine(viewModel: CouponViewModel) {
    // Steps run in order, so notification follows the refresh. Any exception stops the later steps
    // and reaches the caller.
    viewModel.appCouponRepository.refreshAppCoupons()
    viewModel.appCouponRepository.notifyAppCouponsRefreshed()
    viewModel.consentRepository.fetchConsent()
}
