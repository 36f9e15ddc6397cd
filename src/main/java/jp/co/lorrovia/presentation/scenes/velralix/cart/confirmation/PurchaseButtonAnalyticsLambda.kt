/*
 * Fills the analytics parameters for a purchase button tap on the cart confirmation screen, with
 * the same content type as the help icon and its own item id.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation

import com.google.firebase.analytics.ktx.ParametersBuilder

internal object PurchaseButtonAnalyticsLambda : Function1<ParametersBuilder, Unit> {
    override fun invoke(builder: ParametersBuilder) {
        builder.param("content_type", "sporder_cart_confirm")
        builder.param("item_id", "purchase_btn")
    }
}
