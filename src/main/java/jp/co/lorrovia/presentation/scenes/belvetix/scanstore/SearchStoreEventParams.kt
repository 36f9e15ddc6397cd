/*
 * Analytics parameter block for the store-search button event, which sets the content type and the
 * item id to fixed strings.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.scanstore

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

internal val SearchStoreEventParams: ParametersBuilder.() -> Unit = {
    param(FirebaseAnalytics.Param.CONTENT_TYPE, "campaign_belvetix_searchstore")
    param(FirebaseAnalytics.Param.ITEM_ID, "store_search_btn")
}
