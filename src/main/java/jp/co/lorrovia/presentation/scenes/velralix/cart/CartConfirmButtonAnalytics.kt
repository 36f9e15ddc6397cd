/*
 * Fixed Firebase parameters, content type and item ID, for the cart confirm button event, applied
 * as a ParametersBuilder lambda.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

internal val CartConfirmButtonAnalytics: ParametersBuilder.() -> Unit = {
    param(FirebaseAnalytics.Param.CONTENT_TYPE, "sporder_cart")
    param(FirebaseAnalytics.Param.ITEM_ID, "cart_confirm_btn")
}
