/*
 * Firebase Analytics parameters for the select-content event that ScanStoreClickListener logs when
 * the retry button is tapped.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.scanstore

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

internal val RetrySearchEventParams : ParametersBuilder.() -> Unit = {
    param(FirebaseAnalytics.Param.CONTENT_TYPE, "selfpay_search_store")
    param(FirebaseAnalytics.Param.ITEM_ID, "selfpay_retry_btn")
}
