/*
 * Fills the parameters of the special otameshi keep button event in the same way as the barcode
 * button logger. Only the item_id value, keep_btn, differs, and coupon_name is added last.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent
import com.google.firebase.analytics.ktx.ParametersBuilder
import jp.co.lorrovia.PushModuleHelper

internal class SpecialOtameshiKeepButtonLogger(private val couponName: String) : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) {
        PushModuleHelper.putTwoParams(
            builder,
            "\$this\$sendFirebaseAnalyticsEvent",
            "content_type",
            "coupon_detail_special_otameshi",
            "item_id",
            "keep_btn",
        )
        builder.param("coupon_name", couponName)
    }
}
