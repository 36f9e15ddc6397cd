/*
 * Fills analytics parameters for the loppi_btn item on the trial coupon detail screen, reading the
 * coupon title from the fragment on each call and leaving it empty when absent.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import com.google.firebase.analytics.ktx.ParametersBuilder

internal class TrialCouponAnalyticsLambda(
    private val fragment: TrialCouponDetailFragment
) : Function1<ParametersBuilder, Unit> {
    override fun invoke(builder: ParametersBuilder) {
        builder.param("content_type", "coupon_otameshi_detail")
        builder.param("item_id", "loppi_btn")
        builder.param("coupon_name", fragment.couponItem?.title.orEmpty())
    }
}
