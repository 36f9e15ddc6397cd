/*
 * Fills the Firebase parameters for a My Box button tap on the app coupon detail screen;
 * AppCouponMyBoxNavLambda passes it to sendFirebaseAnalyticsEvent.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import com.google.firebase.analytics.ktx.ParametersBuilder

/**
 * アプリクーポン詳細画面 マイボックスボタン押下アナリティクス処理
 */
internal class AppCouponMyBoxAnalyticsLambda(
    private val fragment: AppCouponDetailFragment
) : (ParametersBuilder) -> Unit {
    override fun invoke(parameters: ParametersBuilder) {
        parameters.param("content_type", "coupon_detail_app")
        parameters.param("item_id", "mybox_btn")
        // A missing coupon or title is sent as an empty string.
        parameters.param(
            "coupon_name",
            fragment.coupon?.title ?: ""
        )
    }
}
