/*
 * Supplies the Firebase analytics parameters for a detail-button tap. The item_id embeds the
 * store's name, so a storeName of "Ueno" yields "detail_btn_Ueno".
 */
package jp.co.lorrovia.presentation.scenes.mystore.select

import com.google.firebase.analytics.ktx.ParametersBuilder
import jp.co.lorrovia.domain.scenes.mystore.entity.MyStore

class DetailButtonEventLogger(private val store: MyStore) :(ParametersBuilder) -> Unit{
    override fun invoke(params: ParametersBuilder) {
        params.param("content_type", "sporder_mystore_select")
        params.param ("item_id" , "detail_btn_${store.storeName}")
    }
}
