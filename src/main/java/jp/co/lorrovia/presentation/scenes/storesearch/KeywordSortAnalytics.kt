/*
 * Supplies fixed Firebase Analytics parameters for a sort-icon tap. Because this is an object, one
 * shared instance serves every log call.
 */
package jp.co.lorrovia.presentation.scenes.storesearch

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

/**
 * Firebase Analyticsの引数に並び替えボタン用の情報を追加する。
 */
internal object KeywordSortAnalytics : ((ParametersBuilder) -> Unit) {

    override fun invoke(builder: ParametersBuilder) {
        builder.param(FirebaseAnalytics.Param.CONTENT_TYPE, "searchstore")
        builder.param(FirebaseAnalytics.Param.ITEM_ID, "sort_icon")
    }

}
