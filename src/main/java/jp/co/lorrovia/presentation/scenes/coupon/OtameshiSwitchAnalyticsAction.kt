/*
 * Supplies fixed analytics parameters, content_type otameshi_top and item_id switch_btn, to the
 * Firebase ParametersBuilder passed in by the caller.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import com.google.firebase.analytics.ktx.ParametersBuilder

internal object OtameshiSwitchAnalyticsAction : (ParametersBuilder) -> Unit {

    override fun invoke(builder: ParametersBuilder) {
        builder.apply {
            param("content_type", "otameshi_top")
            param("item_id", "switch_btn")
        }
    }
}
