/*
 * Fixed content type and item ID parameters for the cart help icon analytics event, as a
 * ParametersBuilder lambda.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

internal val HelpIconAnalytics: ParametersBuilder.() -> Unit = {
    param(FirebaseAnalytics.Param.CONTENT_TYPE, "sporder_cart")
    param(FirebaseAnalytics.Param.ITEM_ID, "help_icon")
}
