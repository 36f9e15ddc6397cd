/*
 * Firebase Analytics parameters for a tap on the store-search screen's help icon.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.scanstore

import com.google.firebase.analytics.ktx.ParametersBuilder

internal val HelpIconAnalytics: ParametersBuilder.() -> Unit = {
    param("content_type", "selfpay_search_store")
    param("item_id", "help_icon")
}
