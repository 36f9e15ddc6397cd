/*
 * Writes content_type home_coupon_special and item_id close_btn into the given analytics builder
 * through PushModuleHelper.
 */
package jp.co.lorrovia.presentation.scenes.home

import com.google.firebase.analytics.ktx.ParametersBuilder
import jp.co.lorrovia.PushModuleHelper

object TrackCouponSpecialCloseClick : (ParametersBuilder) -> Unit {

    override fun invoke(builder: ParametersBuilder) {
        PushModuleHelper.addParams(builder, "content_type",
                "home_coupon_special", "item_id", "close_btn")
    }
}
