/*
 * Stateless singleton that fills the analytics parameters for a my-store setting button tap with a
 * fixed content type and item id.
 */
package jp.co.lorrovia.presentation.scenes.velralix.top

import com.google.firebase.analytics.ktx.ParametersBuilder

internal object SendMyStoreSettingAnalyticsLambda : Function1<ParametersBuilder, Unit> {
    override operator fun invoke(p1: ParametersBuilder) {
        p1.param("content_type", "sporder_top")
        p1.param("item_id", "mystore_setting_btn")
    }
}
