/*
 * Fills a Firebase analytics parameter builder for choosing credit card on the payment selection
 * screen, passing alternating keys and values to PushModuleHelper.addParams.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping.cart

import com.google.firebase.analytics.ktx.ParametersBuilder
import jp.co.lorrovia.PushModuleHelper

internal object CreditCardSelectAnalyticsHandler : (ParametersBuilder) -> Unit {
    override fun invoke(p: ParametersBuilder) {
        PushModuleHelper.addParams(
            p,
            "content_type",
            "selfpay_selectpay",
            "item_id",
            "creditcard"
        )
    }
}
