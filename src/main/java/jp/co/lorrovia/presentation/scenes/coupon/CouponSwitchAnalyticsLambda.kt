/*
 * Singleton builder lambda that adds a fixed content type and item id to Firebase event parameters
 * for the coupon dialog switch button.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

object CouponSwitchAnalyticsLambda : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) {
        builder.param(FirebaseAnalytics.Param.CONTENT_TYPE, "coupon_dialog_switch")
        builder.param(FirebaseAnalytics.Param.ITEM_ID, "switch_btn")
    }
}
