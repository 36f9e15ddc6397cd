/*
 * Sets the Firebase content type and item id for a liquor management link tap on the cart
 * confirmation screen.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation

import com.google.firebase.analytics.ktx.ParametersBuilder

/**
 * Holds no state, so one shared object serves all calls.
 */
internal object LiquorManageLinkAnalyticsLambda : Function1<ParametersBuilder, Unit> {
    override fun invoke(sendFirebaseAnalyticsEvent: ParametersBuilder) {
        sendFirebaseAnalyticsEvent.param("content_type", "sporder_cart_confirm")
        sendFirebaseAnalyticsEvent.param("item_id", "liquor_manage_link")
    }
}
