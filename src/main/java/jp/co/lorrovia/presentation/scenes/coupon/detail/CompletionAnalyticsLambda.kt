/*
 * Fills a Firebase analytics parameter builder for a screen-view event with a fixed screen name
 * plus the coupon name given at construction.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import com.google.firebase.analytics.FirebaseAnalytics.Param
import com.google.firebase.analytics.ktx.ParametersBuilder

class CompletionAnalyticsLambda(private val couponName: String) : Function1<ParametersBuilder, Unit> {
    override fun invoke(p1: ParametersBuilder) {
        p1.param(Param.SCREEN_NAME, "coupon_dialog_otameshi_complete")
        p1.param("coupon_name", couponName)
    }
}
