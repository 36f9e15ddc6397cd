/*
 * Fills analytics parameters for a tap on the pay button: the content type is fixed, and the item
 * ID tells whether a barcode item already existed (change) or not (select).
 */
package jp.co.lorrovia.presentation.scenes.mybox.barcode

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

internal class PayButtonAnalyticsLambda2(
    private val isHasBarcodeItem: Boolean
) : (ParametersBuilder) -> Unit {
    override fun invoke(params: ParametersBuilder) {
        params.param(FirebaseAnalytics.Param.CONTENT_TYPE, "mybox_pay_btn")
        params.param(
            FirebaseAnalytics.Param.ITEM_ID,
            if (isHasBarcodeItem) "change_btn" else "selectpay_btn"
        )
    }
}
