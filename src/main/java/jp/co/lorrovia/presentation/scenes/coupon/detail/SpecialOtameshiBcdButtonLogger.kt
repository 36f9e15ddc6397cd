/*
 * Fills the parameters of the special otameshi barcode button event: the builder and the
 * content_type and item_id pairs go to PushModuleHelper.putTwoParams, then coupon_name is added
 * directly.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent
import com.google.firebase.analytics.ktx.ParametersBuilder
import jp.co.lorrovia.PushModuleHelper

internal class SpecialOtameshiBcdButtonLogger(private val couponName: String) : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) {
        PushModuleHelper.putTwoParams(
            builder,
            "\$this\$sendFirebaseAnalyticsEvent",
            "content_type",
            "coupon_detail_special_otameshi",
            "item_id",
            "bcd_btn",
        )
        builder.param("coupon_name", couponName)
    }
}
