/*
 * Fills a Firebase Analytics parameter bundle for a home trial coupon with a fixed content type, a
 * 1-based position and the coupon name.
 */
package jp.co.lorrovia.presentation.scenes.home

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import jp.co.lorrovia.presentation.scenes.home.trialcoupon.HomeTrialCouponItem

internal class TrialCouponAnalyticsLambda(
    private val index: Int,
    private val coupon: HomeTrialCouponItem
) : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) {
        with(builder) {
            param(FirebaseAnalytics.Param.CONTENT_TYPE, "home_otameshi")
            param(FirebaseAnalytics.Param.INDEX, index.inc().toString())
            // The name is read from the wrapped trialCouponItem, and null becomes an empty string.
            param("coupon_name", coupon.trialCouponItem.couponName.orEmpty())
        }
    }
}
