/*
 * Fills analytics parameters for a tap on the my-box coupon barcode button, using one shared
 * object.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top

import com.google.firebase.analytics.ktx.ParametersBuilder

internal object CouponBcdAnalyticsLambda : (ParametersBuilder) -> Unit {
    override fun invoke(p: ParametersBuilder) {
        p.param("content_type", "mybox_coupon")
        p.param("item_id", "coupon_bcd_btn")
    }
}
