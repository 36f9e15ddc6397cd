/*
 * Fills Firebase Analytics parameters for the special coupon detail screen with its screen name
 * and the coupon name given at construction.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

internal class CouponNameTrackingLambda(
    val couponName: String
) : Function1<ParametersBuilder, Unit> {
    override fun invoke(builder: ParametersBuilder) {
        builder.param(FirebaseAnalytics.Param.SCREEN_NAME, "coupon_detail_special")  // スクリーン名
        builder.param("coupon_name", couponName)
    }
}
