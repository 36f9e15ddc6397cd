/*
 * Screen-view parameters that name the payment-notes dialog, logged on each resume.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation

import com.google.firebase.analytics.ktx.ParametersBuilder

internal val ANALYTICS_SCREEN_NAME: ParametersBuilder.() -> Unit = {
    param("screen_name", "sporder_dialog_payment_notes")
}
