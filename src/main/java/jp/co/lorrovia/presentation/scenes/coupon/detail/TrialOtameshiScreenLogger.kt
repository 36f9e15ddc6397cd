/*
 * Supplies the screen_name and coupon_name parameters for the trial otameshi detail screen-view
 * event, with the name fixed at construction.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import com.google.firebase.analytics.ktx.ParametersBuilder

internal class TrialOtameshiScreenLogger(private val couponName: String) : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) {
        builder.param("screen_name", "coupon_otameshi_detail")
        builder.param("coupon_name", couponName)
    }
}
