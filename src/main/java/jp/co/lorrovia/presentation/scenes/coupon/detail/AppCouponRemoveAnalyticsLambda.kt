/*
 * Fills the Firebase parameters for the remove button on the app coupon detail screen;
 * AppCouponRemoveDialogLambda logs them before showing its confirmation dialog.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import com.google.firebase.analytics.ktx.ParametersBuilder

/**
 * アプリクーポン詳細画面 クーポン削除アナリティクス処理
 */
internal class AppCouponRemoveAnalyticsLambda(
    private val fragment: AppCouponDetailFragment
) : (ParametersBuilder) -> Unit {
    override fun invoke(parameters: ParametersBuilder) {
        parameters.param("content_type", "coupon_detail_app")
        parameters.param("item_id", "remove_btn")
        // A missing coupon or title is sent as an empty string.
        parameters.param(
            "coupon_name",
            fragment.coupon?.title ?: ""
        )
    }
}
