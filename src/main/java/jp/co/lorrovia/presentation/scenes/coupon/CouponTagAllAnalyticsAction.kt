/*
 * Fills a Firebase analytics parameter builder for the "all" coupon tag: content_type coupon_top
 * and item_id coupon_tag_all.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import com.google.firebase.analytics.ktx.ParametersBuilder

internal object CouponTagAllAnalyticsAction : (ParametersBuilder) -> Unit {

    override fun invoke(builder: ParametersBuilder) {
        builder.apply {
            param("content_type", "coupon_top")
            param("item_id", "coupon_tag_all")
        }
    }
}
