/*
 * Fills a Firebase analytics parameter builder for the cart's add-item button, passing alternating
 * keys and values to PushModuleHelper.addParams.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping.cart

import com.google.firebase.analytics.ktx.ParametersBuilder
import jp.co.lorrovia.PushModuleHelper

internal object AddItemAnalyticsHandler : (ParametersBuilder) -> Unit {
    override fun invoke(p: ParametersBuilder) {
        PushModuleHelper.addParams(
            p,
            "content_type",
            "selfpay_cart",
            "item_id",
            "add_item_btn"
        )
    }
}
