/*
 * Screen-name parameter for the cart screen's analytics, given as a ParametersBuilder lambda to
 * apply to an event.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

internal val CartScreenNameAnalytics: ParametersBuilder.() -> Unit = {
    param(FirebaseAnalytics.Param.SCREEN_NAME, "sporder_cart")
}
