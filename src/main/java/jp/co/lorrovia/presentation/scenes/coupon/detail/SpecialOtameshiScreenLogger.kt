/*
 * Supplies the screen_name and coupon_name parameters for the special otameshi detail screen-view
 * event; the name is fixed at construction.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import com.google.firebase.analytics.ktx.ParametersBuilder

internal class SpecialOtameshiScreenLogger(private val couponName: String) : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) {
        builder.param("screen_name", "coupon_detail_special_otameshi")
        builder.param("coupon_name", couponName)
    }
}
