/*
 * Fills a Firebase analytics parameter builder for a tap on a stored shop's detail button, using
 * the shared settings_mystore content type.
 */
package jp.co.lorrovia.presentation.scenes.mystore.setting

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import jp.co.lorrovia.domain.scenes.mystore.entity.MyStore

internal class DetailButtonAnalytics(val store: MyStore) : Function1<ParametersBuilder, Unit> {
    override fun invoke(builder: ParametersBuilder) {
        builder.param(FirebaseAnalytics.Param.CONTENT_TYPE, "settings_mystore")
        // The item id embeds the shop's storeName, so a store named "A" gives "detail_btn_A".
        builder.param(FirebaseAnalytics.Param.ITEM_ID, "detail_btn_${store.storeName}")
    }
}
