/*
 * Singleton that tags an analytics event with a fixed content type and the login button's item id,
 * and holds no state.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import com.google.firebase.analytics.FirebaseAnalytics.Param
import com.google.firebase.analytics.ktx.ParametersBuilder

object LoginButtonAnalyticsLambda2 : Function1<ParametersBuilder, Unit> {
    override fun invoke(p1: ParametersBuilder) {
        p1.param(Param.CONTENT_TYPE, "coupon_otameshi_detail")
        p1.param(Param.ITEM_ID, "login_btn")
    }
}
