/*
 * Logs an analytics impression for the special coupon card, but only when the card's visibility
 * value is 0.
 */
package jp.co.lorrovia.presentation.scenes.home

import app.home3.SpecialCouponNotificationCardUiModel

// HomeFragment class body lambdas

internal class CouponImpressionLambda(private val fragment: HomeFragment) : Function1<SpecialCouponNotificationCardUiModel, Unit> {
    override fun invoke(couponUiModel: SpecialCouponNotificationCardUiModel) {
        // Any other visibility value logs nothing.
        if (couponUiModel.cardVisibility == 0) {
            fragment.logFirebaseEvent("impression", "item_id", "notice_coupon_special")
        }
    }
}
