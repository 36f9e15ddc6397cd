/*
 * Fills a Firebase Analytics parameter bundle for a new product on home with a content type, the
 * product name as item id and a 1-based position.
 */
package jp.co.lorrovia.presentation.scenes.home

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import jp.co.lorrovia.domain.scenes.home.entity.NewProduct

internal class NewItemAnalyticsLambda(
    private val entity: NewProduct,
    private val index: Int
) : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) {
        with(builder) {
            param(FirebaseAnalytics.Param.CONTENT_TYPE, "newitem")
            // A null name is sent as an empty string.
            param(FirebaseAnalytics.Param.ITEM_ID, entity.name.orEmpty())
            param(FirebaseAnalytics.Param.INDEX, index.inc().toString())
        }
    }
}
