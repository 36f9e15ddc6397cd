/*
 * Firebase analytics parameter callback that fills the builder with a fixed content type and the
 * remove button item id.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import com.google.firebase.analytics.ktx.ParametersBuilder

internal object RemoveButtonAnalyticsAction : (ParametersBuilder) -> Unit {

    override fun invoke(params: ParametersBuilder) {
        params.param("content_type", "coupon_detail_special_otameshi")
        params.param("item_id", "remove_btn")
    }
}
