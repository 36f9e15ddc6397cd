/*
 * Adds a search-term parameter prefixed with searchstore_bydetail_ to a Firebase Analytics event
 * when used as the parameter builder block.
 */
package jp.co.lorrovia.presentation.scenes.storesearch.detail

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

internal class SearchTermAnalyticsLambda(val searchTerm: String) : (ParametersBuilder) -> Unit {
    override fun invoke(bundle: ParametersBuilder) {
        bundle.param(FirebaseAnalytics.Param.SEARCH_TERM, "searchstore_bydetail_$searchTerm")
    }
}
