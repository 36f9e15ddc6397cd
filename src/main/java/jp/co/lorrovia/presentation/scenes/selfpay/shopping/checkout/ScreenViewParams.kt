/*
 * Supplies the screen_name parameter for the payment-complete screen_view event.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping.checkout

import com.google.firebase.analytics.ktx.ParametersBuilder

internal val ScreenViewParams: ParametersBuilder.() -> Unit = {
    param("screen_name", "selfpay_done")
}
