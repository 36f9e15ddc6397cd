/*
 * Opens the detail screen for a selected special coupon and then logs a select_content event. The
 * pair holds the coupon and its optional state, and both go into the bundle, where the state may
 * be null.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import androidx.core.os.bundleOf
import jp.co.lorrovia.presentation.scenes.navigateTo
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.coupon.entity.CouponStateItem
import jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem

internal class SpecialCouponSelectHandler(
    val fragment: CouponFragment
) : (Pair<SpecialCouponItem, CouponStateItem?>) -> Unit {

    override fun invoke(coupon: Pair<SpecialCouponItem, CouponStateItem?>) {
        val specialCoupon = coupon.first
        val couponState = coupon.second
        // Coupons that need verification open the point special coupon detail, and all others open
        // the plain special coupon detail.
        val actionId = if (specialCoupon.isVerifyRequired) {
            R.id.action_global_pointSpecialCouponDetailActivity
        } else {
            R.id.action_global_specialCouponDetailActivity
        }
        val bundle = bundleOf("COUPON" to specialCoupon, "COUPON_STATE" to couponState)
        fragment.navigateTo(fragment.navController, R.id.couponFragment, actionId, bundle)
        // The event is logged after navigation is requested, and a null title is logged as an
        // empty coupon name.
        fragment.logFirebaseEventWithBuilder(
            "select_content",
            CouponSelectTracker("coupon_special", specialCoupon.title ?: "")
        )
    }

}
