/*
 * Adds two fixed Firebase Analytics parameters to an event's parameter builder: content type
 * "selfpay_done" and item id "receipt_btn".
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping.checkout

import com.google.firebase.analytics.ktx.ParametersBuilder

internal object CheckoutDoneEvent : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) {
        builder.param("content_type", "selfpay_done")
        builder.param("item_id", "receipt_btn")
    }
}
