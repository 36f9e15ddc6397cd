/*
 * Adds the content type and coupon name to a ParametersBuilder for a select_content analytics
 * event.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import com.google.firebase.analytics.ktx.ParametersBuilder

internal class CouponSelectTracker(
    val contentType: String,
    val couponName: String
) : (ParametersBuilder) -> Unit {

    override fun invoke(params: ParametersBuilder) {
        params.param("content_type", contentType)
        params.param("coupon_name", couponName)
    }

}
