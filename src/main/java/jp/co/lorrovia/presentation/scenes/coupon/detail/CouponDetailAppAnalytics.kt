/*
 * Fills a Firebase parameter builder with the fixed screen name of the app coupon detail screen
 * and the coupon name given at construction.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

internal class CouponDetailAppAnalytics(private val couponName: String) : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder): Unit = with(builder) {
        // Param：クーポン画面
        param(FirebaseAnalytics.Param.SCREEN_NAME, "coupon_detail_app")
        // Param：クーポン名
        param("coupon_name", couponName)
    }
}
