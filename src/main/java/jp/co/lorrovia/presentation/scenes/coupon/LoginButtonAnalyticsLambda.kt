/*
 * Singleton builder lambda that adds the fixed content type and item id for the coupon top login
 * button to Firebase event parameters.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

object LoginButtonAnalyticsLambda : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) {
        builder.param(FirebaseAnalytics.Param.CONTENT_TYPE, "coupon_top")
        builder.param(FirebaseAnalytics.Param.ITEM_ID, "login_btn")
    }
}
