/*
 * Fixed analytics parameters logged when the other-store button is tapped. As a stateless object,
 * a single instance serves every call.
 */
package jp.co.lorrovia.presentation.scenes.mystore.select

import com.google.firebase.analytics.ktx.ParametersBuilder

object OtherStoreButtonEventLogger : (ParametersBuilder) -> Unit {

    override fun invoke(params: ParametersBuilder) {
        params.param("content_type", "sporder_mystore_select")
        params.param("item_id", "other_store_btn")
    }
}
