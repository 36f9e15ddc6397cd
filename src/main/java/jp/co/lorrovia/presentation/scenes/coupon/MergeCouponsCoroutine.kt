package jp.co.lorrovia.presentation.scenes.coupon

internal suspend fun CouponViewModel.mergeCoupons(): Result<List<Coupon>> {
    return runCatching {
        couponRepository.syncCoupons()
        // A failure here is ignored. A sync failure aborts the merge.
        runCatching { couponRepository.setCouponNotified(false) }
        val (freeCoupons, paidCoupons) = couponRepository.fetchCouponPair()
        freeCoupons + paidCoupons
    }
}
