/*
 * Loads saved special coupons only for a verified and enabled user; any other user gets an empty
 * list, and exceptions become a failed Result.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem

internal suspend fun CouponViewModel.fetchCouponList(): Result<List<SpecialCouponItem>> {
    return runCatching {
        if (userDataModel.isVerified && userDataModel.isEnabled) {
            couponModel.fetchSavedSpecialCoupons()
        } else {
            emptyList()
        }
    }
}
