/*
 * Builds analytics parameters for the clip icon on a special coupon. It sets content_type and
 * item_id through PushModuleHelper and then adds the coupon title as coupon_name.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import com.google.firebase.analytics.ktx.ParametersBuilder
import jp.co.lorrovia.PushModuleHelper
import jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem

internal class SpecialCouponClipTracker(
    private val coupon: SpecialCouponItem
) : (ParametersBuilder) -> Unit {

    override fun invoke(params: ParametersBuilder) {
        PushModuleHelper.addParams(
            params,
            "content_type",
            "coupon_special",
            "item_id",
            "clip_icon"
        )
        // A null title is sent as an empty string.
        params.param("coupon_name", coupon.title ?: "")
    }

}
