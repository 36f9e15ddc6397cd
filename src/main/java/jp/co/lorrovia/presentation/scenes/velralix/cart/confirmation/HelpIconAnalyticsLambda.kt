/*
 * Fills the analytics parameters for a help icon tap on the cart confirmation screen, with the
 * screen's content type and the tapped element's item id.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation

import com.google.firebase.analytics.ktx.ParametersBuilder

internal object HelpIconAnalyticsLambda : Function1<ParametersBuilder, Unit> {
    override fun invoke(builder: ParametersBuilder) {
        builder.param("content_type", "sporder_cart_confirm")
        builder.param("item_id", "help_icon")
    }
}
