package jp.co.lorrovia.presentation.scenes.velralix.cart

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

/**
 * Analytics parameters for the add item action of the cart
 */
internal object AddItemAnalyticsLambda : (ParametersBuilder) -> Unit {

    /**
     * The content type matches the credit card button's event, and only the item id tells the two
     * actions apart.
     */
    override fun invoke(builder: ParametersBuilder) {
        builder.param(FirebaseAnalytics.Param.CONTENT_TYPE, "sporder_cart")
        builder.param(FirebaseAnalytics.Param.ITEM_ID, "add_item")
    }
}
