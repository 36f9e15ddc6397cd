/*
 * Fills the Firebase select-content parameters for the pay button and picks the item id from the
 * checked flag.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

internal class PayOptionAnalyticsLambda(private val checked: Boolean) : (ParametersBuilder) -> Unit {
    override fun invoke(p1: ParametersBuilder) {
        p1.param(FirebaseAnalytics.Param.CONTENT_TYPE, "mybox_pay_btn")
        // For example, checked = true logs change_btn and false logs selectpay_btn.
        p1.param(FirebaseAnalytics.Param.ITEM_ID, if (checked) "change_btn" else "selectpay_btn")
    }
}
