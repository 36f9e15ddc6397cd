/*
 * Fills a Firebase Analytics parameter builder for a tapped keyword search result, using a fixed
 * content type and the shop's name as the item ID.
 */
package jp.co.lorrovia.presentation.scenes.storesearch

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import app.location.ShopInfo

/**
 * Firebase Analyticsの引数にアイテム情報を追加する。
 */
internal class AnalyticsItemParams(private val item: ShopInfo) :
    ((ParametersBuilder) -> Unit) {

    override fun invoke(builder: ParametersBuilder) {
        builder.param(FirebaseAnalytics.Param.CONTENT_TYPE, "searchstore_bykeyword_result")
        builder.param(FirebaseAnalytics.Param.ITEM_ID, item.name.toString())
    }

}
