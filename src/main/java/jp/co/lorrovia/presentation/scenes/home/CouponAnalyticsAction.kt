/*
 * Fills the Firebase analytics parameters for a tapped home coupon: a fixed content type, the
 * coupon's one-based position and its name.
 */
package jp.co.lorrovia.presentation.scenes.home

import com.google.firebase.analytics.ktx.ParametersBuilder
import jp.co.lorrovia.domain.scenes.coupon.entity.NonPointMemberCouponItem

internal class CouponAnalyticsAction(
    private val index: Int,
    private val item: NonPointMemberCouponItem
) : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) {
        builder.param("content_type", "home_coupon")
        // The index is zero-based, so the first coupon (index 0) is reported as "1".
        builder.param("index", (index + 1).toString())
        // A null coupon name is sent as an empty string.
        builder.param("coupon_name", item.couponName.orEmpty())
    }
}
