/*
 * Fills Firebase Analytics parameters for a reservation-button tap on the trial coupon detail
 * screen.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

internal class ReservationButtonTrackingLambda(
    private val fragment: TrialCouponDetailFragment
) : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) {
        builder.param(
            FirebaseAnalytics.Param.CONTENT_TYPE, "coupon_otameshi_detail"
        ) // スクリーン名
        builder.param("item_id", "reservation_btn") // コンテンツID
        // The title is read from the fragment each time the event is built, not at construction.
        // It is empty when no coupon item is set.
        builder.param("coupon_name", fragment.couponItem?.title ?: "")
    }
}
