/*
 * Logs a select_content analytics event tagged coupon_top when a coupon item is chosen.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import jp.co.lorrovia.domain.scenes.coupon.entity.NonPointMemberCouponItem

internal class CouponItemSelectedAction(private val fragment: CouponFragment) : (NonPointMemberCouponItem) -> Unit {

    override fun invoke(selectedCoupon: NonPointMemberCouponItem) {
        // A coupon with no campaignId is still logged, with an empty string as its id.
        fragment.logFirebaseEventWithBuilder("select_content", CouponSelectTracker("coupon_top", selectedCoupon.campaignId ?: ""))
    }
}
