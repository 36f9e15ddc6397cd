package jp.co.lorrovia.presentation.scenes.coupon

internal suspend fun CouponViewModel.fetchCouponList(): Result<List<MyBoxItem>> {
    return runCatching {
        // Returns an empty list for an unverified or disabled card, which the caller treats as no
        // special coupons.
        if (memberCard.isVerified() && memberCard.isEnabled()) {
            couponRepository.fetchSavedSpecialCoupons()
        } else {
            emptyList()
        }
    }
}
