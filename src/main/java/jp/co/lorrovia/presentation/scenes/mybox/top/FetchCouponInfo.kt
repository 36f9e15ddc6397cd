/*
 * Fetches campaign coupon details with the flag true, returning the result or the thrown exception
 * as a Result.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top

import jp.co.lorrovia.domain.scenes.coupon.entity.CampaignCoupons

class FetchCouponInfo(private val model: MyBoxTopViewModel) {
    suspend operator fun invoke(): Result<CampaignCoupons> = runCatching {
        model.couponModel.fetchCouponDetail(true)
    }
}
