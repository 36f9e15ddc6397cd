/*
 * Puts content_type home_coupon_special and item_id notice_coupon_special into the given Firebase
 * Analytics builder via PushModuleHelper.
 */
package jp.co.lorrovia.presentation.scenes.home

import com.google.firebase.analytics.ktx.ParametersBuilder
import jp.co.lorrovia.PushModuleHelper

object TrackNoticeCouponSpecialClick : (ParametersBuilder) -> Unit {

    override fun invoke(builder: ParametersBuilder) {
        PushModuleHelper.addParams(builder, "content_type",
                "home_coupon_special", "item_id", "notice_coupon_special")
    }
}
