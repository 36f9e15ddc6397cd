/*
 * Fills the parameters of the select_content event logged for the liquor manage link tap. It sets
 * content_type to sporder_cart and item_id to liquor_manage_link.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import com.google.firebase.analytics.ktx.ParametersBuilder

internal object LiquorManageLinkAnalytics : Function1<ParametersBuilder, Unit> {
    override fun invoke(builder: ParametersBuilder) {
        builder.param("content_type", "sporder_cart")
        builder.param("item_id", "liquor_manage_link")
    }
}
