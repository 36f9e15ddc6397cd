/*
 * Firebase Analytics parameters for a tap on the self-pay menu's edit-credit-card item.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.scanstore

import com.google.firebase.analytics.ktx.ParametersBuilder

internal val EditCreditCardAnalytics: ParametersBuilder.() -> Unit = {
    param("content_type", "selfpay_menu")
    param("item_id", "selfpay_edit_creditcard")
}
