/*
 * Fills a Firebase analytics parameter builder for the coupon clip button with fixed content and
 * item values plus the clipped coupon's name.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import com.google.firebase.analytics.ktx.ParametersBuilder
import jp.co.lorrovia.PushModuleHelper
import jp.co.lorrovia.domain.scenes.coupon.entity.NonPointMemberCouponItem

internal class ClipAnalyticsLambda(val item:NonPointMemberCouponItem) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // An argument that is not a ParametersBuilder makes this cast throw.
        val builder = p1 as ParametersBuilder
        PushModuleHelper.addParams(
            builder, "content_type", "coupon_top", "item_id", "clip_btn"
        )
        // A null coupon name is sent as an empty string.
        builder.param("coupon_name", item.couponName.orEmpty())
    }

}
