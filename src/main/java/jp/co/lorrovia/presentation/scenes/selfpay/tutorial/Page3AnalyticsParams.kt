/*
 * Builds analytics event parameters that tag content as self-pay tutorial item 3.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.tutorial

import com.google.firebase.analytics.ktx.ParametersBuilder

internal val Page3AnalyticsParams: (ParametersBuilder.() -> Unit) = {
    param("content_type", "selfpay_tutorial")
    param("item_id", "3")
}
