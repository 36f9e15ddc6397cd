/*
 * Stateless singleton supplying content_type and item_id for a My Box icon tap on the trial coupon
 * detail screen; TrialCouponCloseLambda logs it as select_content.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import com.google.firebase.analytics.ktx.ParametersBuilder

/**
 * 体験クーポン詳細画面 マイボックスアイコン押下アナリティクス処理
 */
internal object TrialCouponMyBoxIconAnalyticsLambda : (ParametersBuilder) -> Unit {

    override fun invoke(parameters: ParametersBuilder) {
        parameters.param("content_type", VALUE_CONTENT_TYPE)
        parameters.param("item_id", VALUE_ITEM_ID_MYBOX_ICON)
    }

    const val VALUE_CONTENT_TYPE = "coupon_otameshi_detail"

    const val VALUE_ITEM_ID_MYBOX_ICON = "mybox_icon"
}
