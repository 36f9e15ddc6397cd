/*
 * Adds content type "selfpay_exit" and item id "selfpay_exit_btn"; the leave QR fragment logs it
 * as select_content when its button is clicked.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping.leave

import com.google.firebase.analytics.ktx.ParametersBuilder

internal object SelfPayExitButtonEvent : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) {
        builder.param("content_type", "selfpay_exit")
        builder.param("item_id", "selfpay_exit_btn")
    }
}
