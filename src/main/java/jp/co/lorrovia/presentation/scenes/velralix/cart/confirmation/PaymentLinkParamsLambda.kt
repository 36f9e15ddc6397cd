/*
 * Analytics parameters for a tap on the payment-link button in the payment-notes dialog.
 */
package jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation

import com.google.firebase.analytics.ktx.ParametersBuilder

internal val ANALYTICS_PAYMENT_LINK_PARAMS: ParametersBuilder.() -> Unit = {
    param("content_type", "sporder_dialog_payment_notes")
    param("item_id", "payment_link_btn")
}
