/*
 * Stateless singleton supplying content_type and item_id for the trial coupon remove button,
 * logged by TrialCouponRemoveDialogLambda before its dialog appears.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import com.google.firebase.analytics.ktx.ParametersBuilder

/**
 * 体験クーポン詳細画面 クーポン削除ボタン押下アナリティクス処理
 */
internal object TrialCouponRemoveAnalyticsLambda : (ParametersBuilder) -> Unit {

    const val VALUE_CONTENT_TYPE = "coupon_otameshi_detail"
    const val VALUE_ITEM_ID_REMOVE = "remove_btn"

    override fun invoke(parameters: ParametersBuilder) {
        parameters.param("content_type", VALUE_CONTENT_TYPE)
        parameters.param("item_id", VALUE_ITEM_ID_REMOVE)
    }
}
