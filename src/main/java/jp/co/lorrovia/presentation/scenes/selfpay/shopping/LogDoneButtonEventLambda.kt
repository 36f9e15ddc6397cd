/*
 * Fills a Firebase Analytics ParametersBuilder with fixed content_type and item_id values for the
 * self-pay done button event.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping

import com.google.firebase.analytics.ktx.ParametersBuilder

internal object LogDoneButtonEventLambda: (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val param = value as ParametersBuilder
        param.apply {
            param("content_type", "selfpay_done")
            param("item_id", "selfpay_done_btn")
        }
    }
}
