/*
 * Supplies the fixed content_type and item_id parameters that NavigateToLoginLambda sends with its
 * select_content analytics event.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import com.google.firebase.analytics.ktx.ParametersBuilder

internal object LoginButtonAnalyticsLambda : Function1<ParametersBuilder, Unit> {
    override fun invoke(builder: ParametersBuilder) {
        builder.param("content_type", "coupon_detail_app")
        builder.param("item_id", "login_btn")
    }
}
