/*
 * Stateless singleton supplying the fixed content_type and item_id logged when OK is pressed on
 * the special trial coupon confirmation dialog.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import com.google.firebase.analytics.ktx.ParametersBuilder

/**
 * 特別お試しクーポン詳細画面 確認ダイアログOKアナリティクス処理
 */
internal object SpecialOtameshiConfirmAnalyticsLambda : (ParametersBuilder) -> Unit {

    const val VALUE_CONTENT_TYPE = "coupon_dialog_special_otameshi_bcd_confirm"
    const val VALUE_ITEM_ID_OK = "OK"

    override fun invoke(parameters: ParametersBuilder) {
        parameters.param("content_type", VALUE_CONTENT_TYPE)
        parameters.param("item_id", VALUE_ITEM_ID_OK)
    }
}
